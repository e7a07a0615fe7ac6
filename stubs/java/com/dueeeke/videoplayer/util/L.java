/*
 * Stand-in for DKPlayer's log helper L: writes to the Android log under the tag "DKPlayer".
 */
package com.dueeeke.videoplayer.util;

import android.util.Log;

public class L {

    private static final String TAG = "DKPlayer";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
