/*
 * Only onActivityStarted and onActivityStopped do any work; the other callbacks are empty. The
 * count is static, and isForeground is set true on every start and recomputed from the count on
 * every stop.
 */
package com.quasanex.app.huov7.ui;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Tells whether the app is in the foreground: registered once by the application, it counts the
 * activities between onStart and onStop. A screen that gets a resume signal from outside (the
 * screen-unlock broadcast) reads {@link #isForeground} so playback does not restart off screen.
 */
public class ActivityLifecycleCallbacksImp implements Application.ActivityLifecycleCallbacks {

    /** True while at least one activity of the app is started. */
    public static volatile boolean isForeground;

    /**
     * Counts started minus stopped activities. Going from A to B, B starts (count 2) and then A
     * stops (count 1), so isForeground stays true; a home press then stops B (count 0) and turns
     * it false.
     */
    private static int startedCount;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
        isForeground = true;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The count never goes below 0, so an unmatched stop cannot leave a deficit that later
        // starts would have to make up.
        if (startedCount > 0) {
            startedCount--;
        }
        isForeground = startedCount > 0;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
