// Stand-in for RxVolley's toolbox.HttpParamsEntry (the library isn't served): one key/value pair of
// a form or a header, under the field names its callers use (a = key, b = value).
package com.kymjs.rxvolley.toolbox;

public class HttpParamsEntry {
    public String a;
    public String b;

    public HttpParamsEntry(String key, String value) {
        this.a = key;
        this.b = value;
    }
}
