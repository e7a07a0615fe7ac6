/*
 * Shows a prompt saying that an exchange needs a bound phone (type 1), real-name verification
 * (type 2) or completed real-name details (type 3), and sends the confirm button to the matching
 * screen. All texts depend on the type. For any other type the layout's own texts stay, and
 * confirm only closes the dialog. Cancel reopens the gift detail dialog through
 * ExchangeGameGiftDetailDialogUtil's shared instance before closing this one. A single lazily
 * built instance keeps at most one dialog and replaces it on each show.
 */
package com.quasanex.app.huov7.util

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.TextView

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.BaseAppUtil
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.model.WebRequestBean
import com.quasanex.app.huov7.ui.BindPhoneActivity
import com.quasanex.app.huov7.ui.IdentifyWebActivity
import com.game.sdk.http.HttpParamsBuild
import com.game.sdk.util.GsonUtil

class ExchangeVerifyOrBindDialogUtil private constructor() {
    /**
     * The open dialog, or null after dismissDialog.
     */
    private var dialog: Dialog? = null

    companion object {
        val instance: ExchangeVerifyOrBindDialogUtil by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ExchangeVerifyOrBindDialogUtil()
        }
    }

    fun showDialog(context: Context,type:Int){
        dismissDialog()
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_exchange_verify_or_bind_tip, null)
        dialog = Dialog(context, R.style.dialog_bg_style)
        dialog!!.setContentView(view)

        val tvTip = view.findViewById<TextView>(R.id.tv_tip)
        val tvCancel = view.findViewById<TextView>(R.id.tv_cancel)
        val tvConfirm = view.findViewById<TextView>(R.id.tv_confirm)

        // Only type 3 also relabels the cancel button; for types 1 and 2 the cancel text comes
        // from the layout.
        when(type){
            1->{
                //1：绑定手机
                tvTip.text = "兑换需要绑定手机，是否前往绑定"
                tvConfirm.text = "前往绑定"
            }
            2->{
                //2：实名认证
                tvTip.text = "兑换需要实名认证，是否前往认证"
                tvConfirm.text = "前往认证"
            }
            3->{
                //3：完善实名信息
                tvTip.text = "应国家要求，交易前必须完善实名信息，是否立即前往"
                tvCancel.text = "暂不认证"
                tvConfirm.text = "前往认证"
            }
        }

        tvCancel.setOnClickListener {
            // The detail dialog is shown before this one is dismissed, through its shared instance
            // and with no arguments.
            ExchangeGameGiftDetailDialogUtil.instance.showDialog()
            dismissDialog()
        }
        tvConfirm.setOnClickListener {
            when(type){
                1->{
                    //1：绑定手机
                    BindPhoneActivity.start(context)
                }
                // Types 2 and 3 both open the same verification web page.
                2,3->{
                    //2、3：前往实名认证
                    val requestBean = WebRequestBean()
                    // A default-constructed WebRequestBean is serialized to JSON. The params built
                    // from it, passed through e() and toString, go to IdentifyWebActivity together
                    // with that build's authkey.
                    val hpb = HttpParamsBuild(GsonUtil.getGson().toJson(requestBean))
                    IdentifyWebActivity.start(context, AppApi.getUrl("web/indentify/appindex_new"), hpb.httpParams.e().toString(), hpb.authkey)
                }
            }
            dismissDialog()
        }
        // The sizing and lock-in match the gift tip dialog: screen width minus 85 dp, wrapped
        // height, and no closing by an outside tap or back.
        dialog!!.let {
            val window = it.window!!
            val layoutParams = window.attributes
            layoutParams.width = BaseAppUtil.getScreenWidth(context) - BaseAppUtil.dpToPx(context, 85F)
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = layoutParams
            it.setCanceledOnTouchOutside(false)
            it.setCancelable(false)
            it.show()
        }
    }

    fun dismissDialog(){
        dialog?.dismiss()
        dialog = null
    }


}
