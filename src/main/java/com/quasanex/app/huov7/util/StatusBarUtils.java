/*
 * Static helpers that change the status bar of an activity's window. setTransparentStatusBar and
 * setTranslucent add or clear window flags. setStatusBarDarkFont flips one system UI bit and keeps
 * the rest. Each call acts on the window as it is at that moment, so calling setTranslucent after
 * setTransparentStatusBar adds back the flag the first one cleared.
 */
package com.quasanex.app.huov7.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar looks of the screens: a fully transparent bar with the content laid under it, a
 * translucent (dimmed) bar, and dark or light icons and text on the bar.
 */
public class StatusBarUtils {

    /** Transparent bar; the content is laid out from the top of the screen, under the bar. */
    public static void setTransparentStatusBar(Activity activity) {
        Window window = activity.getWindow();
        // The translucent flag would overrule the bar colour set below, so it is cleared first.
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        // The current flags are ORed in, so an earlier light-bar setting survives. LAYOUT_STABLE
        // keeps the content insets steady when bars change.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /** Translucent bar: the system dims the bar over the content, which starts under it. */
    public static void setTranslucent(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    /** Dark icons and text on the bar when {@code dark}, light ones otherwise. */
    public static void setStatusBarDarkFont(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        // The flags are read, changed and written back, so only the light-status-bar bit moves.
        // Setting that bit gives dark icons; clearing it gives light ones.
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
