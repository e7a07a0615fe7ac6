/*
 * Lazy singleton: the first getInstance call builds the view, and every later call, from any
 * context, returns that same object under the class lock.
 */
package com.quasanex.app.huov7.base;

import android.content.Context;

import com.quasanex.app.huov7.view.MainVideoView;

/**
 * The one video view the home lists share: it is made once on the application context and moved
 * from row to row, so only one home video plays at a time.
 */
public class GlobalVideoViewInstance {

    private static MainVideoView instance;

    public static synchronized MainVideoView getInstance(Context context) {
        if (instance == null) {
            instance = new MainVideoView(context.getApplicationContext());
        }
        return instance;
    }
}
