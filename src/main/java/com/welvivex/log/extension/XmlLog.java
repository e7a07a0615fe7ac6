/*
 * Re-indents XML text through an identity Transformer and logs it under a head line through
 * BaseLog.printLong.
 */
package com.welvivex.log.extension;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

/***************************
 * XML 日志: prints the text indented when it parses as XML, else as it is.
 */
public class XmlLog {

    public static void printXml(String tag, String xml, String headString) {
        String message = xml;
        // A null input skips the transform and is printed as the text null.
        if (xml != null) {
            try {
                Source xmlInput = new StreamSource(new StringReader(xml));
                StreamResult xmlOutput = new StreamResult(new StringWriter());
                Transformer transformer = TransformerFactory.newInstance().newTransformer();
                transformer.setOutputProperty(OutputKeys.INDENT, "yes");
                // Sets the indent width to 2 spaces on transformers that honour this property;
                // others ignore it.
                transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
                transformer.transform(xmlInput, xmlOutput);
                message = xmlOutput.getWriter().toString();
            } catch (Exception e) {
                // Any failure, including text that isn't well-formed XML, logs the input
                // unchanged.
                message = xml;
            }
        }
        BaseLog.printLong(2, tag, headString + "\n" + message);
    }
}
