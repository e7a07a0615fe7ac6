/*
 * Pretty-prints JSON text for the log and passes it, under a head line, to BaseLog.printLong.
 */
package com.welvivex.log.extension;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/***************************
 * JSON 日志: prints the text indented when it is a JSON object or array, else as it is.
 */
public class JsonLog {
    private static final int JSON_INDENT = 4;

    public static void printJson(String tag, String msg, String headString) {
        String message;
        try {
            // msg must not be null, because only JSONException is caught. Leading spaces are
            // trimmed, so " {..." still parses.
            String trimmed = msg.trim();
            if (trimmed.startsWith("{")) {
                message = new JSONObject(trimmed).toString(JSON_INDENT);
            } else if (trimmed.startsWith("[")) {
                message = new JSONArray(trimmed).toString(JSON_INDENT);
            } else {
                message = msg;
            }
        } catch (JSONException e) {
            // Text that starts like JSON but fails to parse is logged untrimmed, exactly as given.
            message = msg;
        }
        BaseLog.printLong(2, tag, headString + "\n" + message);
    }
}
