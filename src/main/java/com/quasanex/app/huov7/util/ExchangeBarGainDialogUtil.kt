/*
 * Shows a confirm dialog for exchanging a VIP bargain gift for score, and on confirm posts the
 * gift's code to score/exchangeVip. show replaces any dialog already open, only the dialog's two
 * buttons close it, and confirm starts the request before closing. The answer's statusCode picks
 * the outcome: 200 posts three update events on EventBus, while 400001 and 400003 pass fixed texts
 * to T.show. A request failure goes to L.error and to T.show with the server's message.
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
import com.quasanex.app.huov7.model.PersonalCenterUpdateEvent
import com.quasanex.app.huov7.task.model.ExchangeStatusBean
import com.quasanex.app.huov7.task.model.TaskHallUpdateEvent
import com.quasanex.app.huov7.task.model.UpdateScoreEvent
import com.game.sdk.domain.BaseRequestBean
import com.game.sdk.http.HttpCallbackDecode
import com.game.sdk.http.HttpParamsBuild
import com.game.sdk.log.L
import com.game.sdk.log.T
import com.game.sdk.util.GsonUtil
import com.kymjs.rxvolley.RxVolley
import org.greenrobot.eventbus.EventBus

/**
 * 超值兑换确认弹窗: asks to spend the price in score for the bargain (VIP) gift, then exchanges it by
 * its code. One shared instance holds at most one open dialog.
 */
class ExchangeBarGainDialogUtil private constructor() {
    /**
     * The one open dialog, or null; dismiss clears it so the next show starts fresh.
     */
    private var dialog: Dialog? = null

    fun show(context: Context, price: String, title: String, code: String) {
        // Closes any dialog left from an earlier show, so two never stack.
        dismiss()
        val contentView = LayoutInflater.from(context).inflate(R.layout.dialog_exchange_coin_tip, null)
        dialog = Dialog(context, R.style.dialog_bg_style)
        dialog!!.setContentView(contentView)
        val tvScore: TextView = contentView.findViewById(R.id.tv_score)
        val tvTitle: TextView = contentView.findViewById(R.id.tv_coin)
        val tvCancel: TextView = contentView.findViewById(com.wangle.dongyoudi.R.id.tv_cancel)
        val tvConfirm: TextView = contentView.findViewById(com.wangle.dongyoudi.R.id.tv_confirm)
        tvScore.text = "您确认要使用${price}积分"
        tvTitle.text = "兑换$title"
        tvCancel.setOnClickListener { dismiss() }
        tvConfirm.setOnClickListener {
            // The request gets only the button's context and the code, nothing of the dialog, so
            // the dialog can close at once without waiting for the answer.
            exchange(it.context, code)
            dismiss()
        }
        val window = dialog!!.window!!
        val params = window.attributes
        // 85dp narrower than the screen: a 1080px screen at 3× density gives 1080 − 255 = 825px.
        params.width = BaseAppUtil.getScreenWidth(context) - BaseAppUtil.dpToPx(context, 85f)
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = params
        // Neither an outside touch nor back closes it; only the cancel and confirm buttons do.
        dialog!!.setCanceledOnTouchOutside(false)
        dialog!!.setCancelable(false)
        dialog!!.show()
    }

    fun dismiss() {
        dialog?.dismiss()
        dialog = null
    }

    private fun exchange(context: Context, code: String) {
        val hpb = HttpParamsBuild(GsonUtil.getGson().toJson(ExchangeVipRequestBean(code)))
        val callback = object : HttpCallbackDecode<ExchangeStatusBean>(context, hpb.authkey) {
            override fun onDataSuccess(data: ExchangeStatusBean) {
                // statusCode is compared as a string; any code other than the three listed falls
                // through with no action.
                when (data.statusCode) {
                    "200" -> {
                        T.show(context, "兑换成功，可在我的礼品查看")
                        EventBus.getDefault().post(UpdateScoreEvent())
                        EventBus.getDefault().post(TaskHallUpdateEvent())
                        EventBus.getDefault().post(PersonalCenterUpdateEvent())
                    }
                    "400001" -> T.show(context, "礼包已被抢光")
                    "400003" -> T.show(context, "您的积分不足")
                }
            }

            override fun onFailure(code: String, msg: String) {
                L.error("ExchangeBarGainDialogUtil", "$code $msg")
                T.show(context, msg)
            }
        }
        callback.isShowLoading = false
        callback.isShowTs = false
        callback.isLoadingCancel = false
        RxVolley.a(AppApi.getUrl("score/exchangeVip"), hpb.httpParams, callback)
    }

    /** Request body of score/exchangeVip: the code of the bargain gift. */
    private class ExchangeVipRequestBean(var code: String) : BaseRequestBean()

    companion object {
        /**
         * Built on first access under a lock and then shared, so every caller sees the same dialog
         * field.
         */
        val instance: ExchangeBarGainDialogUtil by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            ExchangeBarGainDialogUtil()
        }
    }
}
