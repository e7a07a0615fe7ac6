/*
 * Shows an underage tip dialog through one shared instance, keeping at most one dialog open. The
 * dialog cannot be closed by touching outside it or by the back key. Its cancel button first opens
 * ExchangeGameGiftDetailDialogUtil's dialog and only then closes this one.
 */
package com.quasanex.app.huov7.util

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.BaseAppUtil

class UnderageTipDialogUtil private constructor() {

    private var dialog: Dialog? = null

    companion object {
        /**
         * SYNCHRONIZED lazy creates the single instance on first access, even when threads race.
         */
        val instance: UnderageTipDialogUtil by lazy(LazyThreadSafetyMode.SYNCHRONIZED){ UnderageTipDialogUtil() }
    }

    /**
     * 未成年提示弹窗
     */
    fun show(context: Context) {
        // Closes the dialog from a previous call before building a new one.
        dismiss()
        val dialogView = LayoutInflater.from(context)
                .inflate(R.layout.dialog_underage_tip, null)
        dialog = Dialog(context, R.style.dialog_bg_style)
        dialog!!.setContentView(dialogView)

        val tvTip = dialogView.findViewById<TextView>(com.wangle.dongyoudi.R.id.tv_tip)

        val tvCancel = dialogView.findViewById<TextView>(com.wangle.dongyoudi.R.id.tv_cancel)

        tvCancel.setOnClickListener {
            ExchangeGameGiftDetailDialogUtil.instance.showDialog()
            dismiss()
        }

        val window = dialog!!.getWindow()
        val lp = window!!.getAttributes()
        // Width is the screen width minus 85dp; for example, at a density of 3 on a 1080px screen,
        // 85dp is 255px, leaving 825px.
        lp.width = BaseAppUtil.getScreenWidth(context) - BaseAppUtil.dpToPx(context, 85f)
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.setAttributes(lp)

        // With both of these off, only the cancel button can close the dialog.
        dialog!!.setCanceledOnTouchOutside(false)
        dialog!!.setCancelable(false)

        dialog!!.show()
    }



    fun dismiss() {
        dialog?.dismiss()
        dialog = null
    }

}
