/*
 * Every screen inheriting this gets the status-bar hook in onCreate and has its main-thread
 * handler emptied in onDestroy, so work posted through it stops with the screen.
 */
package com.quasanex.app.huov7.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.quasanex.app.huov7.util.StatusBarUtils;

/**
 * Base of the app's screens: keeps the context under the names the screens read, a handler on the
 * main thread, a log tag, and lays the content under a transparent status bar. A screen changes
 * the status bar by overriding {@link #initStatusBar()}, which runs in onCreate before the
 * screen sets its content.
 */
public class ImmerseActivity extends AppCompatActivity {

    /**
     * getClass() is the runtime class, so each subclass logs under its own simple name.
     */
    protected final String logTag = getClass().getSimpleName();
    /**
     * mContext, context and mActivity are three names for this same activity.
     */
    protected Context mContext = this;
    protected Context context = this;
    protected Activity mActivity = this;
    protected Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar();
    }

    /**
     * 状态栏：默认透明、深色字
     */
    protected void initStatusBar() {
        StatusBarUtils.setTransparentStatusBar(this);
        StatusBarUtils.setStatusBarDarkFont(this, true);
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback and message, so nothing posted through
        // mainHandler runs after the screen is gone.
        mainHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
