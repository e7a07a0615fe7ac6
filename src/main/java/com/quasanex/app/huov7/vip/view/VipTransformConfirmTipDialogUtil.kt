/*
 * Shows the final confirmation for converting remaining VIP days and, when the user confirms,
 * sends the conversion request. The message depends on planType: 1 converts at 1:2 into platform
 * coins and 2 converts at 1:1 into card days. On code "200", the callback closes the plan dialog,
 * opens the matching record screen, posts PersonalCenterUpdateEvent and finishes the host
 * Activity. As in the plan dialog, a lazily created singleton tracks one dialog at a time.
 */
package com.quasanex.app.huov7.vip.view

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.BaseAppUtil
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.model.PersonalCenterUpdateEvent
import com.quasanex.app.huov7.monthcard.ui.MonthCardBuyRecordActivity
import com.quasanex.app.huov7.ui.IncomeAndSpendDetailActivity
import com.quasanex.app.huov7.vip.model.VipTransformRequestBean
import com.game.sdk.http.HttpCallbackDecode
import com.game.sdk.http.HttpParamsBuild
import com.game.sdk.log.T
import com.game.sdk.util.GsonUtil
import com.kymjs.rxvolley.RxVolley

import org.greenrobot.eventbus.EventBus

class VipTransformConfirmTipDialogUtil private constructor() {


    companion object {

        /**
         * Created lazily under a lock and shared by all callers, including
         * VipCompensatePlanDialogUtil.
         */
        val instance: VipTransformConfirmTipDialogUtil by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { VipTransformConfirmTipDialogUtil() }
    }

    private var dialog: Dialog? = null

    fun dismissDialog() {
        dialog?.dismiss()
        dialog = null
    }

    //planType 1:转换成平台币 2:转换成省钱卡天数
    @SuppressLint("SetTextI18n")
    fun showConfirmTip(context: Context, planType: Int, amount: Int) {
        // Replaces any earlier confirm dialog. The plan dialog underneath is left open.
        dismissDialog()
        val view = LayoutInflater.from(context)
                .inflate(R.layout.vip_transform_confirm_dialog, null)
        val dialog = Dialog(context, R.style.dialog_bg_style).also {
            this.dialog = it
        }
        dialog.setContentView(view)

        val tvDes = view.findViewById<TextView>(R.id.tv_des)
        val tvCancel = view.findViewById<TextView>(R.id.tv_cancel)
        val tvConfirm = view.findViewById<TextView>(R.id.tv_confirm)
        // With amount 30, plan 1 shows 60 coins and plan 2 shows 30 days. Any other planType
        // leaves tv_des with the layout's own text.
        when(planType){
            1-> tvDes.text = "您本次选择按1:2转换成平台币\n转换后您将获得平台币${amount * 2}个\n确认转换后不可逆转"
            2-> tvDes.text = "您本次选择按1:1转换成省钱卡天数\n转换后您将获得省钱卡天数${amount}天\n确认转换后不可逆转"
        }
        tvCancel.setOnClickListener { dismissDialog() }
        tvConfirm.setOnClickListener {
            T.show(context, "点击了确认转换")
            // The request starts before this dialog closes, and the callback never uses this
            // dialog. Only planType is sent, and the amount is used for display only.
            vipTransfrom(context, planType)
            dismissDialog()
        }

        val window = dialog.window!!
        val params = window.attributes
        window.attributes = params.also {
            it.width = BaseAppUtil.getScreenWidth(context) - BaseAppUtil.dpToPx(context, 85f)
            it.height = -2
        }

        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
    }

    fun vipTransfrom(context: Context, position: Int) {
        // The request body is the JSON form of a bean built from the plan type. HttpParamsBuild
        // wraps it, and its authkey is passed to the callback.
        val bean = VipTransformRequestBean(position)
        val publicParamsBuild = HttpParamsBuild(GsonUtil.getGson().toJson(bean))
        val httpCallbackDecode = object : HttpCallbackDecode<Any>(context, publicParamsBuild.authkey) {
            override fun onDataSuccess(data: Any?, code: String, msg: String) {
                // A data-success response with any code other than "200" is ignored without
                // feedback.
                if ("200" == code) {
                    T.show(context, "转成成功")
                    // This closes the plan dialog underneath, because the confirm dialog has
                    // already dismissed itself.
                    VipCompensatePlanDialogUtil.instance.dismissDialog()
                    when(position){
                        // Plan 1 opens the income and spend detail screen with argument 0, and
                        // plan 2 opens the month card purchase records.
                        1-> IncomeAndSpendDetailActivity.start(context, 0)
                        2-> MonthCardBuyRecordActivity.start(context)
                    }
                    EventBus.getDefault().post(PersonalCenterUpdateEvent())
                    // The context is finished only when it is an Activity. Any other context still
                    // gets the navigation and the event.
                    if (context is Activity) {
                        context.finish()
                    }
                }
            }

            override fun onDataSuccess(data: Any?) {
            }

            // On failure, the server message is passed straight to T.show, and nothing else
            // changes.
            override fun onFailure(code: String, msg: String) {
                T.show(context, msg)
            }
        }
        httpCallbackDecode.setShowTs(false)
        httpCallbackDecode.setLoadingCancel(false)
        httpCallbackDecode.setShowLoading(false)
        // AppApi.getUrl builds the full URL from the recycle endpoint path.
        val url = AppApi.getUrl("user/vip/recycle")
        RxVolley.a(url, publicParamsBuild.httpParams, httpCallbackDecode)
    }

}
