/*
 * Static holder of the login state. init loads the saved token and member id into memory, and the
 * getters read only memory. Each setter updates memory first, then writes the preferences with
 * apply, which saves in the background.
 */
package com.welvivex.control;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the signed-in user's token and member id, saved across starts. SP.init starts it.
 */
public class LoginControl {
    private static final String PREFS = "login_control";
    private static final String KEY_TOKEN = "user_token";
    private static final String KEY_MEM_ID = "mem_id";

    private static SharedPreferences preferences;
    private static String userToken;
    private static int memId;

    public static synchronized void init(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // null and 0 are the signed-out values.
        userToken = preferences.getString(KEY_TOKEN, null);
        memId = preferences.getInt(KEY_MEM_ID, 0);
    }

    /** The token of the signed-in user, or null when nobody is signed in. */
    public static String getToken() {
        return userToken;
    }

    public static void setUserToken(String token) {
        userToken = token;
        // Before init, only the in-memory value changes, and it is lost when the process ends.
        if (preferences != null) {
            preferences.edit().putString(KEY_TOKEN, token).apply();
        }
    }

    /** The member id of the signed-in user, 0 when nobody is signed in. */
    public static int getUserId() {
        return memId;
    }

    public static void setMemId(int id) {
        memId = id;
        if (preferences != null) {
            preferences.edit().putInt(KEY_MEM_ID, id).apply();
        }
    }

    public static void clearLogin() {
        userToken = null;
        memId = 0;
        if (preferences != null) {
            preferences.edit().remove(KEY_TOKEN).remove(KEY_MEM_ID).apply();
        }
    }
}
