/*
 * Holds one shared Gson instance so every caller uses the same default configuration.
 */
package com.game.sdk.util;

import com.google.gson.Gson;

/**
 * The one Gson the app shares for request beans and answers.
 */
public class GsonUtil {
    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }
}
