/*
 * Holds a dialog reference and the confirm/cancel contract used by the rule-tip click listeners.
 */
package com.quasanex.app.huov7.util

import android.app.Dialog

class PermissionAndRuleTipDialogUtil {

    private var dialog: Dialog? = null

    fun dismiss()= this.dialog?.dismiss()

    interface OnButtonListener {
        fun onConfirm()

        fun cancel()
    }
}
