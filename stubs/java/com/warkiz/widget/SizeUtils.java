/*
 * Stand-in for IndicatorSeekBar's SizeUtils (com.warkiz.widget): a(context, dp) turns dp into
 * pixels for the device's density, the name its callers use.
 */
package com.warkiz.widget;

import android.content.Context;

public class SizeUtils {

    private SizeUtils() {
    }

    public static int a(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
