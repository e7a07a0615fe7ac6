/*
 * Shows a permission-request dialog whose message is picked by a numeric type. Its confirm and
 * cancel buttons call the given listener and then close the dialog. Calling show again first
 * closes this instance's previous dialog.
 */
package com.quasanex.app.huov7.util

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.TextView
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.BaseAppUtil

class PermissionApplyDialogUtil {
    private var dialog: Dialog? = null

    fun show(context: Context, type: Int,listener: OnButtonListener) {
        dismiss()
        val view = LayoutInflater.from(context).inflate(R.layout.pemission_apply_dialog, null)
        dialog = Dialog(context, R.style.dialog_bg_style)
        dialog?.setContentView(view)

        val window = dialog?.window!!
        val lp = window.attributes
        // The width is the screen width less 30 dp, as converted by dpToPx, which leaves narrower
        // margins than the other tip dialogs.
        lp.width = BaseAppUtil.getScreenWidth(context) - BaseAppUtil.dpToPx(context, 30f)
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = lp
        // Touching outside closes the dialog without calling either listener method.
        dialog!!.setCanceledOnTouchOutside(true)


        dialog?.show()
        // Types 1 and 4 ask for storage, 2 asks for device information for one-tap phone login,
        // and 3 uses BaseAppUtil's rationale text; any other value keeps the layout's own message.
        if (type == 1) {

            view.findViewById<TextView>(R.id.tv_tip_msg).text = "下载游戏需要获取您的存储权限，\n请确定或取消申请"
        } else if (type == 2) {
            view.findViewById<TextView>(R.id.tv_tip_msg).apply {
                isLongClickable = false
            }
            view.findViewById<TextView>(R.id.tv_tip_msg).text = "手机号一键登录需获取您的设备信息权限，否则无法进行一键登录，请确定或取消申请"

        }else if(type == 3){
            view.findViewById<TextView>(R.id.tv_tip_msg).text = BaseAppUtil.getPermissionRationale(context)

        }else if(type == 4){
            view.findViewById<TextView>(R.id.tv_tip_msg).text = "记住密码需要获取您的存储权限，请确定或取消申请"
        }

        view.findViewById<TextView>(R.id.tv_cancel).apply {
            this.setOnClickListener {
                listener.cancel()
                dismiss()
            }
        }
        view.findViewById<TextView>(R.id.tv_commit).apply {
            this.setOnClickListener {
                listener.onConfirm()
                dismiss()
            }
        }
    }


    fun dismiss() = this.dialog?.dismiss()


    interface OnButtonListener {

        fun onConfirm()

        fun cancel()
    }



}
