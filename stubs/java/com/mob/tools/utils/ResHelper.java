/*
 * Stand-in for MobTools' ResHelper (shipped with ShareSDK). Only the screen-width helper the app
 * calls, under the one-letter name its callers use: f(context) is the screen width in pixels.
 */
package com.mob.tools.utils;

import android.content.Context;

public class ResHelper {

    /** Width of the screen in pixels. */
    public static int f(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
