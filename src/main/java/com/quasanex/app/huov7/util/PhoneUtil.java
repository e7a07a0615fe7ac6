/*
 * Answers device questions without instance state. The navigation bar's height and presence come
 * from the system's own android resources, looked up by name. Whether the bar is shown now comes
 * from the decor view of the Activity found by unwrapping the Context. The device id is
 * Settings.Secure.ANDROID_ID.
 */
package com.quasanex.app.huov7.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.provider.Settings;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Device facts the dialogs and the video lists need: the navigation bar (present, shown, height)
 * and a device id.
 */
public class PhoneUtil {

    /** Height of the navigation bar in pixels, 0 when the system declares none. */
    public static int getNavigationBarHeight(Context context) {
        Resources res = context.getResources();
        @SuppressLint("DiscouragedApi")
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        // getIdentifier returns 0 for an unknown name, so a system without this resource gives
        // height 0.
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /** Whether the device has an on-screen navigation bar (no hardware menu key). */
    public static boolean hasNavigationBar(Context context) {
        Resources res = context.getResources();
        @SuppressLint("DiscouragedApi")
        int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
        // The menu-key test is used only when the system resource is missing: a device with a
        // permanent menu key then counts as having no bar.
        if (id > 0) {
            return res.getBoolean(id);
        }
        return !ViewConfiguration.get(context).hasPermanentMenuKey();
    }

    /**
     * Whether the navigation bar is on screen now: the window's decor holds the system's
     * navigation bar background view and it is visible.
     */
    public static boolean isNavigationBarShown(Context context) {
        Activity activity = findActivity(context);
        // With no Activity behind the Context there is no decor to read, so whether the device has
        // a bar stands in for whether it is shown.
        if (activity == null) {
            return hasNavigationBar(context);
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Only direct children of the decor are searched; when no navigation bar background view
        // is found, the bar counts as not shown.
        for (int i = 0; i < decor.getChildCount(); i++) {
            View child = decor.getChildAt(i);
            if (child.getId() == android.R.id.navigationBarBackground) {
                return child.getVisibility() == View.VISIBLE;
            }
        }
        return false;
    }

    private static Activity findActivity(Context context) {
        // Walks the chain of base contexts; a context that is neither an Activity nor a wrapper
        // ends the walk with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null id becomes an empty string, so callers never get null.
        return id == null ? "" : id;
    }
}
