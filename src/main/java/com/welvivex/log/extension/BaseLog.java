/*
 * Writes a message to the Android log in chunks of at most 4000 characters, each sent at the level
 * that the type number selects.
 */
package com.welvivex.log.extension;

import android.util.Log;

/***************************
 * 基础日志类
 */
public class BaseLog {
    private static final int LOG_MAXLENGTH = 4000;

    public static void printLong(int logType, String tag, String msg) {
        int strLength = msg.length();
        int start = 0;
        int end = LOG_MAXLENGTH;
        // size counts the full chunks. A 9000-character message prints characters 0–4000 and
        // 4000–8000 in the loop, then the remaining 8000–9000; a message shorter than 4000
        // characters is printed whole.
        int size = strLength / LOG_MAXLENGTH;
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                String sub = msg.substring(start, end);
                print(logType, tag, sub);
                start = end;
                end = start + LOG_MAXLENGTH;
            }
            print(logType, tag, msg.substring(start, strLength));
        } else {
            print(logType, tag, msg);
        }
    }


    /**************************
     * 按级别输出一段日志
     */
    private static void print(int level, String tag, String msg) {
        // Levels 1 to 6 map to verbose, debug, info, warn, error and wtf; any other level prints
        // nothing.
        switch (level) {
            case 1:
                Log.v(tag, msg);
                break;
            case 2:
                Log.d(tag, msg);
                break;
            case 3:
                Log.i(tag, msg);
                break;
            case 4:
                Log.w(tag, msg);
                break;
            case 5:
                Log.e(tag, msg);
                break;
            case 6:
                Log.wtf(tag, msg);
                break;
            default:
                break;
        }
    }
}
