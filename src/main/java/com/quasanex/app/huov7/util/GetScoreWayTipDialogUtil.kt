/*
 * Shows a modal tip on how to earn points, with a close icon and a line linking to the VIP centre.
 * Each show first dismisses any dialog this instance already holds, so one instance has at most
 * one tip open. Dismiss also clears the reference, so a later show starts fresh.
 */
package com.quasanex.app.huov7.util

import android.app.Dialog
import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.BaseAppUtil
import com.quasanex.app.huov7.vip.ui.VipCenterNewActivity

class GetScoreWayTipDialogUtil {
    private var dialog: Dialog? = null

    fun show(context: Context) {
        dismiss()
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_how_to_get_score_tip, null)
        dialog = Dialog(context, R.style.dialog_bg_style)
        dialog?.setContentView(view)
        val close = view.findViewById<ImageView>(R.id.iv_close)
        val tvPs = view.findViewById<TextView>(R.id.tv_ps)
        close.setOnClickListener { dismiss() }
        // The red font part reads as the prompt, but the whole TextView takes the tap, not only
        // the red text.
        tvPs.text = Html.fromHtml("ps：积分不够用？开通VIP会员最高享300%积分加成，首开享6折优惠。<font color='#e92b2b'>    点击查看详情 ></font>")
        tvPs.setOnClickListener {
            VipCenterNewActivity.start(context)
            dismiss()
        }
        val window = dialog?.window!!
        val lp = window.attributes
        lp.width = BaseAppUtil.getScreenWidth(context) - BaseAppUtil.dpToPx(context, 60f)
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = lp
        // Neither outside touches nor back close the dialog; only the close icon or the VIP line
        // does.
        dialog!!.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        dialog!!.show()
    }

    fun dismiss(){
        dialog?.dismiss()
        dialog = null
    }
}
