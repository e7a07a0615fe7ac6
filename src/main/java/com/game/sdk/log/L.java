/*
 * Adds short-named and long-named logging entry points on top of com.welvivex.log.L. Every entry
 * point funnels into print, which checks the inherited isEnabled switch and fills in a default
 * tag. d, b, debug and log all share level 2.
 */
package com.game.sdk.log;

import android.text.TextUtils;

import com.welvivex.log.extension.BaseLog;

/**
 * The SDK's log: the levels by name and by their short names (a verbose, b debug, c info, d debug,
 * e error). It is the app's com.welvivex.log.L with these added, so one switch (setEnabled) turns
 * both off.
 */
public class L extends com.welvivex.log.L {
    /**
     * Used whenever the tag passed is null or empty.
     */
    private static final String DEFAULT_TAG = "huosdk";

    public static void a(Object msg) {
        print(1, null, msg);
    }

    public static void a(String tag, Object msg) {
        print(1, tag, msg);
    }

    public static void b(Object msg) {
        print(2, null, msg);
    }

    public static void b(String tag, Object msg) {
        print(2, tag, msg);
    }

    public static void c(String tag, Object msg) {
        print(3, tag, msg);
    }

    public static void d(Object msg) {
        print(2, null, msg);
    }

    public static void d(String tag, Object msg) {
        print(2, tag, msg);
    }

    public static void e(Object msg) {
        print(5, null, msg);
    }

    public static void e(String tag, Object msg) {
        print(5, tag, msg);
    }

    public static void debug(String tag, Object msg) {
        print(2, tag, msg);
    }

    public static void info(Object msg) {
        print(3, null, msg);
    }

    public static void error(Object msg) {
        print(5, null, msg);
    }

    public static void error(String tag, Object msg) {
        print(5, tag, msg);
    }

    public static void log(Object msg) {
        print(2, null, msg);
    }

    public static void log(String tag, Object msg) {
        print(2, tag, msg);
    }

    /** Logs the message with the calling class and line in front. */
    public static void logLine(Object msg) {
        // Takes the stack frame at index 3 as the caller's; calling logLine through another
        // wrapper method shows that wrapper's file and line instead.
        StackTraceElement caller = Thread.currentThread().getStackTrace()[3];
        print(2, null, "(" + caller.getFileName() + ":" + caller.getLineNumber() + ") " + msg);
    }

    public static void logWithTag(String tag, Object msg) {
        print(2, tag, msg);
    }

    private static void print(int level, String tag, Object msg) {
        // One check covers every method above, so disabling logging silences them all.
        if (!isEnabled()) {
            return;
        }
        // String.valueOf turns a null message into "null" rather than throwing.
        BaseLog.printLong(level, TextUtils.isEmpty(tag) ? DEFAULT_TAG : tag, String.valueOf(msg));
    }
}
