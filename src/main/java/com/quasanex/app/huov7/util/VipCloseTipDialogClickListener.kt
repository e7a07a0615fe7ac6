package com.quasanex.app.huov7.util

import android.view.View

/**
 * Closes the dialog of dialogUtil on click; dialogUtil must be assigned before the first click, or
 * the lateinit access throws.
 */
internal class VipCloseTipDialogClickListener : View.OnClickListener {

    lateinit var dialogUtil: VipCloseTipDialogUtil

    override fun onClick(v: View) {
        dialogUtil.dismiss()
    }

}
