/*
 * Shows a short toast centered on screen, built from the application context. The toast still held
 * in the static field is cancelled first, so a new message replaces it instead of waiting behind
 * it.
 */
package com.welvivex.log;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class T {
    private static Toast toast;

    public static void show(Context context, CharSequence msg) {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
        toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setText(msg);
        toast.show();
    }
}
