/*
 * Shows a full-screen dialog holding a code string. One button copies that code, trimmed, to the
 * clipboard; another closes the dialog, and a touch outside also closes it. showDialog dismisses
 * any dialog this instance still holds, inflates the layout and binds its views into this object's
 * fields, then sizes the window and wires the listeners.
 */
package com.quasanex.app.huov7.util

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.quasanex.app.huov7.R
import com.game.sdk.log.T

/**
 * <pre>
 *     desc   : 福利弹框提示
 * </pre>
 */
class WealTipDialogUtil {
    @BindView(R.id.tv_card_password)
    lateinit var tv_card_password: TextView
    @BindView(R.id.tv_copy)
    lateinit var tv_copy: TextView
    @BindView(R.id.tv_i_know)
    lateinit var tv_i_know: TextView

    private var dialog: Dialog? = null

    /**
     * Reading this before showDialog has bound the views throws
     * UninitializedPropertyAccessException.
     */
    fun getTvCardPassword(): TextView {
        return tv_card_password
    }

    private fun copyToClipboard(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text))
    }

    /**
     * 加载福利弹框
     */
    fun showDialog(context: Context, code: String) {
        // Keeps at most one dialog per instance open, because the dialog field is overwritten
        // below.
        dismissDialog()
        val dialogView = LayoutInflater.from(context).inflate(R.layout.layout_weal_tip_dialog, null)
        ButterKnife.bind(this, dialogView)
        dialog = Dialog(context, R.style.dialog_bg_style_status_bar)
        dialog?.setContentView(dialogView)

        tv_card_password.text = code

        val dialogWindow = dialog?.window
        // The non-null assertion throws if the dialog has no window.
        val layoutParamsDialog = dialogWindow!!.attributes
        layoutParamsDialog.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParamsDialog.height = WindowManager.LayoutParams.MATCH_PARENT
        dialogWindow.attributes = layoutParamsDialog
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.show()
        tv_copy.setOnClickListener {
            /**
             * 去除字符串首尾的空白字符
             */
            var stringToClipboard = getTvCardPassword().text.toString()
            stringToClipboard = stringToClipboard.trim()
            copyToClipboard(context, stringToClipboard)
            T.show(context, "已复制")
        }
        tv_i_know.setOnClickListener {
            dismissDialog()
        }
    }

    /**
     * Does nothing when no dialog has been created yet, since dialog is then null.
     */
    fun dismissDialog() = dialog?.dismiss()
}
