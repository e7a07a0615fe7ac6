/*
 * Click handler that calls the optional listener's cancel and then dismisses dialogUtil.
 * dialogUtil is lateinit and must be assigned before the first click.
 */
package com.quasanex.app.huov7.util

import android.view.View

internal class RuleTipCancelListener : View.OnClickListener {
    lateinit var dialogUtil: PermissionAndRuleTipDialogUtil
    var listener: PermissionAndRuleTipDialogUtil.OnButtonListener? = null
    override fun onClick(v: View?) {
        listener?.cancel()
        dialogUtil.dismiss()
    }
}
