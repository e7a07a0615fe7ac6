/*
 * Dialog key listener that consumes every back-key event so back cannot close the dialog; other
 * keys pass through.
 */
package com.quasanex.app.huov7.util

import android.content.DialogInterface
import android.view.KeyEvent

object BackKeyListener : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return keyCode == KeyEvent.KEYCODE_BACK
    }

}
