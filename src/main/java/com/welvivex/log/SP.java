/*
 * Keeps one process-wide SharedPreferences, which init creates once under the class lock after
 * first running LoginControl.init. The file takes the app's package name and is opened in private
 * mode. init must run before any accessor, because every accessor dereferences preferences
 * directly.
 */
package com.welvivex.log;

import android.content.Context;
import android.content.SharedPreferences;

import com.welvivex.control.LoginControl;

/***************************
 * 偏好设置
 */
public class SP {
    private static SharedPreferences preferences;

    public synchronized static void init(Context context) {
        if (preferences == null) {
            LoginControl.init(context);
            preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        }
    }

    /**
     * Returns null when the key is absent.
     */
    public static String getString(String key) {
        return preferences.getString(key, null);
    }

    /**
     * Each put method opens a fresh editor and returns it without committing, so the value is
     * stored only once the caller calls apply or commit on it.
     */
    public static SharedPreferences.Editor putInt(String key, int values) {
        return preferences.edit().putInt(key, values);
    }

    public static SharedPreferences.Editor putLong(String key, long values) {
        return preferences.edit().putLong(key, values);
    }

    public static SharedPreferences.Editor putBoolean(String key, boolean values) {
        return preferences.edit().putBoolean(key, values);
    }

    public static boolean getBoolean(String key, boolean defaultVaule) {
        return preferences.getBoolean(key, defaultVaule);
    }

    public static int getInt(String key, int defaultVaule) {
        return preferences.getInt(key, defaultVaule);
    }

    /**
     * Same as getInt with a default of 0.
     */
    public static int getIntOrZero(String key) {
        return preferences.getInt(key, 0);
    }

    public static long getLong(String key, long defaultVaule) {
        return preferences.getLong(key, defaultVaule);
    }

    public static SharedPreferences.Editor putString2(String key, String vlaue) {
        return preferences.edit().putString(key, vlaue);
    }
}
