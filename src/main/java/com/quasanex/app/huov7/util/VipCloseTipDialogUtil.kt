/*
 * Holds at most one dialog reference in a private lazily created singleton. dismiss() closes that
 * dialog and clears the field, so repeated calls do nothing.
 */
package com.quasanex.app.huov7.util

import android.app.Dialog

class VipCloseTipDialogUtil private constructor() {

    private var dialog: Dialog? = null

    companion object {
        private val instance: VipCloseTipDialogUtil by lazy(LazyThreadSafetyMode.SYNCHRONIZED){ VipCloseTipDialogUtil() }
    }


    fun dismiss() {
        dialog?.dismiss()
        dialog = null
    }

}
