/*
 * Shows a two-button feedback hint dialog and passes the user's choice to an OnButtonListener.
 * This is a plain class rather than a singleton, so each instance owns its own dialog. Each button
 * calls the listener first and then dismisses the dialog.
 */
package com.quasanex.app.huov7.util

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.TextView

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.BaseAppUtil

class FeedbackHintDialogUtil {
    /**
     * The last dialog this instance showed; showDialog dismisses it before creating a new one.
     */
    private var dialog: Dialog? = null

    fun showDialog(context: Context, listener: OnButtonListener) {
        dismissDialog()
        val view = LayoutInflater.from(context)
            .inflate(R.layout.feedback_hint_dialog_layout, null)
       dialog =  Dialog(context, R.style.dialog_bg_style)
        dialog!!.setContentView(view)

        // With !!, a missing view id fails at once with an exception.
        val tv_cancel = view.findViewById<TextView>(R.id.tv_cancel)!!
        val tv_confirm = view.findViewById<TextView>(R.id.tv_confirm)!!

        //取消
        tv_cancel.setOnClickListener {
            listener?.cancel()
            dismissDialog()
        }

        //确认
        tv_confirm.setOnClickListener {
            listener?.onConfirm()
            dismissDialog()
        }

        dialog!!.let {
            val window = it.window!!
            val layoutParams = window.attributes
            // The margin here is 30 dp, narrower than the exchange dialogs' 85 dp, so this dialog
            // is wider.
            layoutParams.width = BaseAppUtil.getScreenWidth(context) - BaseAppUtil.dpToPx(context, 30F)
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = layoutParams
            it.setCanceledOnTouchOutside(false)
            it.setCancelable(false)
            it.show()
        }
    }

    /**
     * Dismisses the current dialog, if any, without clearing the field; the next showDialog
     * replaces it.
     */
    fun dismissDialog(){
        dialog?.dismiss()
    }

    /**
     * onConfirm belongs to the confirm button and cancel to the cancel button; each call is
     * followed by dismissal.
     */
    interface OnButtonListener {
        fun onConfirm()

        fun cancel()
    }
}
