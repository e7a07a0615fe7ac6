/*
 * Shows a centred tip dialog asking the user to bind a phone or complete real-name verification,
 * and routes the confirm button to the matching screen. Both show methods inflate the same layout
 * and fill in the title, description and button text. They size the window to the screen width
 * minus 80 dp, with wrap-content height. The previous dialog is dismissed and replaced first, so
 * one instance holds one dialog at a time, and each button closes the dialog after acting.
 */
package com.quasanex.app.huov7.snatchtreasure.view

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.BaseAppUtil
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.model.WebRequestBean
import com.quasanex.app.huov7.ui.BindPhoneActivity
import com.quasanex.app.huov7.ui.IdentifyWebActivity
import com.game.sdk.http.HttpParamsBuild
import com.game.sdk.util.GsonUtil

/**
 * Description: 绑定手机或实名认证提醒
 */
class TreasureVerifyOrBindDialogUtil {
    private var dialog: Dialog? = null
    /**
     * @param  type 1.绑定手机  2.实名认证
     */
    fun showVerifyTip(context: Context,type:Int) {
        dismiss()
        val view = LayoutInflater.from(context).inflate(R.layout.treasure_verify_dialog_tip, null)
        dialog = Dialog(context, R.style.dialog_bg_style)
        dialog?.setContentView(view)
        val tv_tip_title = view.findViewById<View>(R.id.tv_tip_title) as TextView
        val tv_tip_desc = view.findViewById<View>(R.id.tv_tip_desc) as TextView
        val tv_goto_verify = view.findViewById<View>(R.id.tv_goto_verify) as TextView
        // The cast is unchecked, so it throws if this dongyoudi id is not found in the layout.
        val tv_cancel = view.findViewById<View>(com.wangle.dongyoudi.R.id.tv_cancel) as TextView

        if (type==1){
            tv_tip_title.text ="手机绑定认证"
            tv_tip_desc.text ="防止恶意小号刷积分，维护积分夺宝公平公正性，参与夺宝之前，账号必须绑定手机"
            tv_goto_verify.text ="前往绑定"
        }else if (type==2){
            tv_tip_title.text ="实名身份认证"
            tv_tip_desc.text ="防止恶意小号刷积分，维护积分夺宝公平公正性，参与夺宝之前，账号必须实名认证"
            tv_goto_verify.text ="前往认证"
        }else if (type==3){
            tv_tip_title.text ="实名身份认证"
            tv_tip_desc.text ="应国家要求，交易前必须完善实名信息，是否立即前往"
            tv_cancel.text ="暂不认证"
            tv_goto_verify.text ="前往认证"
        }
        tv_goto_verify.setOnClickListener {
            if (type==1){
                BindPhoneActivity.start(context)
            }else if (type==2||type==3){
                // A default WebRequestBean is turned into JSON and wrapped by HttpParamsBuild. Its
                // params and auth key go to the identity web screen along with the URL that AppApi
                // builds.
                val webBean = WebRequestBean()
                val verifyBuild = HttpParamsBuild(GsonUtil.getGson().toJson(webBean))
                val verifyUrl = AppApi.getUrl("web/indentify/appindex_new")
                IdentifyWebActivity.start(context, verifyUrl, verifyBuild.httpParams.e().toString(),
                        verifyBuild.authkey)
            }
            // Runs after any screen is started, and for unknown types it is the button's only
            // effect.
            dismiss()
        }
        tv_cancel.setOnClickListener { dismiss() }
        // The dialog was assigned earlier in this method, so the first !! holds here.
        val window: Window = dialog!!.window!!
        val lp = window.attributes
        // For example, if dpToPx(80) returns 240 px on a 1080 px wide screen, the dialog is 840 px
        // wide.
        lp.width = BaseAppUtil.getScreenWidth(context) - BaseAppUtil.dpToPx(context, 80f)
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = lp
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.show()
    }

    /**
     * Builds the same dialog as type 1 of showVerifyTip, but with a description about claiming
     * coupons; confirming always leads to phone binding.
     */
    fun showBindTip(context: Context) {
        dismiss()
        val view = LayoutInflater.from(context).inflate(R.layout.treasure_verify_dialog_tip, null)
        dialog = Dialog(context, R.style.dialog_bg_style)
        dialog?.setContentView(view)
        val tv_tip_title = view.findViewById<View>(R.id.tv_tip_title) as TextView
        val tv_tip_desc = view.findViewById<View>(R.id.tv_tip_desc) as TextView
        val tv_goto_verify = view.findViewById<View>(R.id.tv_goto_verify) as TextView
        val tv_cancel = view.findViewById<View>(com.wangle.dongyoudi.R.id.tv_cancel) as TextView

            tv_tip_title.text ="手机绑定认证"
            tv_tip_desc.text ="领券之前需要先绑定手机"
            tv_goto_verify.text ="前往绑定"

        tv_goto_verify.setOnClickListener {
                BindPhoneActivity.start(context)
            dismiss()
        }
        tv_cancel.setOnClickListener { dismiss() }
        val window: Window = dialog!!.window!!
        val lp = window.attributes
        lp.width = BaseAppUtil.getScreenWidth(context) - BaseAppUtil.dpToPx(context, 80f)
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = lp
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.show()
    }

    /**
     * Shared by both show methods, so it closes whichever tip was shown last.
     */
    fun dismiss(): Unit? {
        return dialog?.dismiss()
    }

}
