/*
 * Shows a ProgressDialog for a running request and closes it. a(context) makes and shows a new
 * dialog, and a() dismisses whichever dialog is current and forgets it. Each instance tracks one
 * dialog at a time.
 */
package com.game.sdk.http;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * The waiting dialog a request shows while it runs: a(context) shows it, a() closes it.
 */
public class LoadWaitDialogUtil {
    private final boolean cancelable;
    private final String msg;
    private ProgressDialog dialog;

    public LoadWaitDialogUtil(boolean cancelable, String msg) {
        this.cancelable = cancelable;
        this.msg = msg;
    }

    public void a(Context context) {
        // For a finishing activity nothing is shown and the field is left as it was.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        // Replaces any earlier dialog reference without closing it, so pairs of a(context) and a()
        // should not overlap.
        dialog = new ProgressDialog(context);
        dialog.setCancelable(cancelable);
        // A null message shows the default loading text.
        dialog.setMessage(msg == null ? "加载中..." : msg);
        dialog.show();
    }

    /**
     * Dismisses only a dialog that is still showing; calling it twice, or before a(context), only
     * clears the field.
     */
    public void a() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
