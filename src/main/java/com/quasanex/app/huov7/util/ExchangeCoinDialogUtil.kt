/*
 * Shows a modal prompt asking to spend score points on platform coins and, on confirm, sends the
 * exchange request to the score/buy endpoint. One lazily created instance holds at most one
 * dialog: showing a new prompt first dismisses the old one, and dismiss clears the reference.
 * Confirm starts the request and then closes the dialog, so the reply is handled after the dialog
 * is gone. A reply status of 1 shows a success toast and posts five update events on the default
 * EventBus.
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
import com.quasanex.app.huov7.model.OptStatusBean
import com.quasanex.app.huov7.model.PersonalCenterUpdateEvent
import com.quasanex.app.huov7.model.ScoreExchangeEvent
import com.quasanex.app.huov7.model.ScoreExchangeRequestBean
import com.quasanex.app.huov7.task.model.NewTaskEvent
import com.quasanex.app.huov7.task.model.TaskHallUpdateEvent
import com.quasanex.app.huov7.task.model.UpdateScoreEvent
import com.game.sdk.http.HttpCallbackDecode
import com.game.sdk.http.HttpParamsBuild
import com.game.sdk.log.L
import com.game.sdk.log.T
import com.game.sdk.util.GsonUtil
import com.kymjs.rxvolley.RxVolley
import org.greenrobot.eventbus.EventBus

class ExchangeCoinDialogUtil private constructor() {
    /**
     * Current dialog, or null when none is shown; shared by the show and dismiss paths.
     */
    private var dialog: Dialog? = null

    fun showExchangeCoinTip(context: Context, score:Int, coin:Int, id: Int) {
        // Closes any earlier prompt so only one dialog stays referenced.
        dismiss()
        val contentView =
            LayoutInflater.from(context).inflate(R.layout.dialog_exchange_coin_tip, null)
        dialog = Dialog(context, R.style.dialog_bg_style)
        dialog!!.setContentView(contentView)
        val tvScore: TextView = contentView.findViewById(R.id.tv_score)
        val tvCoin: TextView = contentView.findViewById(R.id.tv_coin)
        val tvCancel: TextView = contentView.findViewById(com.wangle.dongyoudi.R.id.tv_cancel)
        val tvConfirm: TextView = contentView.findViewById(com.wangle.dongyoudi.R.id.tv_confirm)
        tvScore.text = "您确认要使用${score}积分"
        tvCoin.text = "兑换${coin}平台币"
        tvCancel.setOnClickListener { dismiss() }
        tvConfirm.setOnClickListener {
            // The request uses the tapped view's context and keeps running after the dialog is
            // dismissed on the next line.
            scoreExchange(it.context, id)
            dismiss()
        }
        val window = dialog!!.window!!
        val params = window.attributes
        // Width is the screen width minus 85 dp of margin; for example, a 1080 px screen at 3x
        // density gives 1080 - 255 = 825 px.
        params.width = BaseAppUtil.getScreenWidth(context) - BaseAppUtil.dpToPx(context, 85f)
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = params
        // Neither outside taps nor back close the dialog, so the user must pick cancel or confirm.
        dialog!!.setCanceledOnTouchOutside(false)
        dialog!!.setCancelable(false)
        dialog!!.show()
    }

    fun dismiss() {
        // Does nothing when no dialog is shown, so show can call it unconditionally.
        if (dialog != null) {
            dialog!!.dismiss()
            dialog = null
        }
    }

    /**
     * The offer id is serialized to JSON, request params are built from it, and the reply is
     * decoded with those params' auth key.
     */
    private fun scoreExchange(context: Context, id: Int) {
        val bean = ScoreExchangeRequestBean()
        bean.id = id
        val httpParamsBuild = HttpParamsBuild(GsonUtil.getGson().toJson(bean))
        val callback = object : HttpCallbackDecode<OptStatusBean>(context, httpParamsBuild.getAuthkey()) {
            override fun onDataSuccess(data: OptStatusBean) {
                // Status 1 is success and 2 is failure; any other status shows no message and
                // posts no events.
                if (data.status == 1) {
                    T.show(context,"兑换成功")
                    EventBus.getDefault().post(ScoreExchangeEvent())
                    EventBus.getDefault().post(UpdateScoreEvent())
                    EventBus.getDefault().post(TaskHallUpdateEvent())
                    EventBus.getDefault().post(PersonalCenterUpdateEvent())
                    EventBus.getDefault().post(NewTaskEvent())
                } else if (data.status == 2) {
                    T.show(context,"兑换失败")
                }
            }

            override fun onFailure(code: String, msg: String) {
                L.error("TAG", "$code $msg")
                T.show(context,"兑换失败")
            }
        }
        // These callback flags are set before sending; no loading indicator is shown.
        callback.setShowTs(true)
        callback.setLoadingCancel(false)
        callback.setShowLoading(false)
        RxVolley.a(AppApi.getUrl("score/buy"), httpParamsBuild.getHttpParams(), callback)
    }

    companion object {
        /**
         * The instance is created on first access under a lock, so concurrent first calls get the
         * same object.
         */
        val instance: ExchangeCoinDialogUtil by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            ExchangeCoinDialogUtil()
        }
    }
}
