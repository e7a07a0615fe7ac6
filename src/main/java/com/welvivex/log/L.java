/*
 * Formats and prints developer log output. A public entry such as json calls log, which returns at
 * once while the static enabled flag is off. Otherwise buildLogInfo reads the calling stack frame
 * to build a tag and a location header, and turns the arguments into text. log then routes by
 * type: types 1 to 6 go to BaseLog with the header placed before the message, 7 goes to JsonLog
 * and 8 to XmlLog, both with the header passed separately.
 */
package com.welvivex.log;

import android.text.TextUtils;

import com.welvivex.log.extension.BaseLog;
import com.welvivex.log.extension.JsonLog;
import com.welvivex.log.extension.XmlLog;

/***************************
 * 开发者工具类
 */
public class L {
    public static final String lineSeparator = System.getProperty("line.separator");
    /**
     * One flag shared by all callers; setEnabled(false) makes log return before any stack lookup
     * or string building happens.
     */
    private static boolean enabled = true;

    public static void setEnabled(boolean enable) {
        enabled = enable;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void json(String tag, String msg) {
        log(7, tag, msg);
    }


    // logType: 1-6 普通日志, 7 JSON, 8 XML
    private static void log(int logType, String tagStr, Object... objects) {
        if (!enabled) return;
        String[] contents = buildLogInfo(tagStr, objects);
        String tag = contents[0]; //标签
        String msg = contents[1]; //主要内容
        String headString = contents[2]; //其他内容
        // A type outside 1 to 8 matches no case and prints nothing.
        switch (logType) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                BaseLog.printLong(logType, tag, (headString + msg));
                break;
            case 7:
                JsonLog.printJson(tag, msg, headString);
                break;
            case 8:
                XmlLog.printXml(tag, msg, headString);
                break;
        }
    }

    private static String[] buildLogInfo(String tagStr, Object... objects) {
        // Index 5 depends on the present call depth, buildLogInfo called from log called from a
        // public entry such as json, so it lands on the caller of that entry; adding or removing a
        // wrapper layer moves it to a different frame.
        StackTraceElement targetStackTraceElement = Thread.currentThread().getStackTrace()[5];
        String className = targetStackTraceElement.getClassName();
        // Keeps only the last dotted segment, so com.example.MainActivity becomes
        // MainActivity.java.
        String[] classNameInfo = className.split("\\.");
        if (classNameInfo.length > 0) {
            className = classNameInfo[classNameInfo.length - 1] + ".java";
        }
        String methodName = targetStackTraceElement.getMethodName();
        int lineNumber = targetStackTraceElement.getLineNumber();

        // A negative line number, which the stack element reports when the line is unknown, is
        // shown as 0.
        if (lineNumber < 0) {
            lineNumber = 0;
        }
        methodName = methodName.substring(0, 1).toUpperCase() + methodName.substring(1);
        // A null tag falls back to the file name, and an empty result falls back to "L".
        String tag = (tagStr == null ? className : tagStr);
        if (TextUtils.isEmpty(tag)) {
            tag = "L";
        }

        String headString = "[ (" + className + ":" + lineNumber + ")#" + methodName + " ] ";
        // The fixed text appears only when the varargs array itself is null; a single null
        // argument arrives as a one-element array and comes out of stringify as "null".
        String msg = (objects == null) ? "Log with null object" : stringify(objects);
        String[] contents = {tag, msg, headString};

        return contents;
    }

    private static String stringify(Object... objs) {
        String value = "null";
        // With several arguments, each gets its own line: ("a", null) gives "\nParam[0] =
        // a\nParam[1] = null\n". A single argument uses its own toString, or "null" when it is
        // null.
        if (objs.length > 1) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("\n");
            for (int i = 0; i < objs.length; i++) {
                Object o = objs[i];
                if (o == null) {
                    stringBuilder.append("Param").append("[").append(i).append("]")
                            .append(" = ").append("null").append("\n");
                } else {
                    stringBuilder.append("Param").append("[").append(i).append("]")
                            .append(" = ").append(o.toString()).append("\n");
                }
            }
            value = stringBuilder.toString();
        } else {
            if (objs[0] != null) {
                value = objs[0].toString();
            }
        }
        return value;
    }
}
