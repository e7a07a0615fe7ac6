/*
 * Shows a confirmation dialog for exchanging points for a game gift, and on confirm sends the
 * exchange request and reports the result. showDialog fills the dialog from the bean's icon, name
 * and price. Its confirm button calls exchangeGameGift and then closes the dialog, so the dialog
 * is already gone when the asynchronous response arrives. The response callback, not the dialog,
 * updates the bean, notifies the listener and, on success, posts UpdateScoreEvent on EventBus. One
 * shared instance holds at most one dialog, because each showDialog first dismisses the previous
 * one.
 */
package com.quasanex.app.huov7.util

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.BaseAppUtil
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.task.model.ExchangeGameGiftBean
import com.quasanex.app.huov7.task.model.ExchangeGameGiftRequestBean
import com.quasanex.app.huov7.task.model.ExchangeStatusBean
import com.quasanex.app.huov7.task.model.UpdateScoreEvent
import com.game.sdk.http.HttpCallbackDecode
import com.game.sdk.http.HttpParamsBuild
import com.game.sdk.log.T
import com.game.sdk.util.GsonUtil
import com.kymjs.rxvolley.RxVolley

import org.greenrobot.eventbus.EventBus

class ExchangeGameGiftTipDialogUtil private constructor() {
    /**
     * The dialog now on screen, or null when none is open; dismissDialog sets it back to null so
     * the next show starts fresh.
     */
    private var dialog:Dialog? = null

    companion object {
        /**
         * Created lazily on first access; SYNCHRONIZED means only one instance is built even if
         * several threads reach it first together.
         */
        val instance: ExchangeGameGiftTipDialogUtil by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ExchangeGameGiftTipDialogUtil()
        }
    }

    fun dismissDialog(){
        dialog?.dismiss()
        dialog = null
    }

    @SuppressLint("SetTextI18n")
    fun showDialog(context: Context, itemBean: ExchangeGameGiftBean, listener:OnExchangeGameGiftListener?){
        // Closing any earlier dialog first keeps this single field pointing at the one dialog on
        // screen.
        dismissDialog()
        // The layout is inflated with a null parent, so the window size is set explicitly further
        // down.
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_exchange_gamegift_tip, null)
        dialog = Dialog(context, R.style.dialog_bg_style)
        dialog!!.setContentView(view)

        val ivGameImg = view.findViewById<ImageView>(R.id.iv_game_img)
        val tvName = view.findViewById<TextView>(R.id.tv_name)
        val tvConsumeScore = view.findViewById<TextView>(R.id.tv_consume_score)
        val tvCancel = view.findViewById<TextView>(R.id.tv_cancel)
        val tvConfirm = view.findViewById<TextView>(R.id.tv_confirm)

        GlideUtils.loadRoundedOrGif(ivGameImg, itemBean.icon, R.mipmap.default_icon_2)
        tvName.text = itemBean.goodsName
        tvConsumeScore.text = "您将消耗${itemBean.price}积分"

        tvCancel.setOnClickListener {
            dismissDialog()
        }

        // The request is sent before the dialog is dismissed; the callback captures context, bean
        // and listener but not the dialog, so dismissing does not stop the response from being
        // handled.
        tvConfirm.setOnClickListener {
            exchangeGameGift(context, itemBean,listener)
            dismissDialog()
        }
        dialog!!.let {
            val window = it.window!!
            val layoutParams = window.attributes
            // The width is the screen width minus 85 dp; the height wraps the content.
            layoutParams.width = BaseAppUtil.getScreenWidth(context) - BaseAppUtil.dpToPx(context, 85F)
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = layoutParams
            // Neither an outside tap nor back closes the dialog, so the user must choose cancel or
            // confirm.
            it.setCanceledOnTouchOutside(false)
            it.setCancelable(false)
            it.show()
        }
    }

    /**
     * Can be called without the dialog. It sends only goodsId, serialized to JSON through
     * HttpParamsBuild, and hands that build's authkey to the callback together with the context.
     */
    fun exchangeGameGift(context: Context, itemBean: ExchangeGameGiftBean, listener:OnExchangeGameGiftListener?){
        val requestBean = ExchangeGameGiftRequestBean(itemBean.goodsId)
        val hpb = HttpParamsBuild(GsonUtil.getGson().toJson(requestBean))
        val callback = object: HttpCallbackDecode<ExchangeStatusBean>(context, hpb.authkey) {
            override fun onDataSuccess(data: ExchangeStatusBean) {
                // statusCode is matched as a string; any code not listed here, and "400002", ends
                // with no toast and no listener call.
                when(data.statusCode){
                    "200" -> {
                        //成功
                        T.show(context, "兑换成功，可在我的礼品查看")
                        // The bean is updated in place so the listener sees the new isTook and
                        // remain values without a reload.
                        itemBean.isTook = 1
                        // The stock count is lowered locally to match the gift just taken, e.g. 5
                        // becomes 4.
                        itemBean.remain = itemBean.remain - 1
                        listener?.onExchangeResult(itemBean, data.statusCode)
                        // Posts UpdateScoreEvent so that subscribers can refresh the points
                        // balance after it has been spent.
                        EventBus.getDefault().post(UpdateScoreEvent())
                    }
                    "400001" -> {
                        //被抢光
                        T.show(context, "礼包已被抢光")
                        // When the gift is sold out, remain is forced to 0 and isTook is left
                        // unchanged.
                        itemBean.remain = 0
                        listener?.onExchangeResult(itemBean, data.statusCode)
                    }
                    "400002" -> {
                    }
                    "400003" -> {
                        //积分不足
                        T.show(context, "您的积分不足")
                    }
                }
            }

            // On failure only the message is shown; the listener is not called and the bean is not
            // changed.
            override fun onFailure(code: String, msg: String) {
                T.show(context,msg)
            }

        }
        // These three callback flags are cleared before the request is sent, so user feedback
        // comes only from the toasts in the handlers above.
        callback.isShowLoading = false
        callback.isShowTs = false
        callback.isLoadingCancel = false
        // The endpoint URL is built by AppApi.getUrl from the path score/exchangeGameProp.
        RxVolley.a(AppApi.getUrl("score/exchangeGameProp"), hpb.httpParams, callback)
    }

    /**
     * Receives the same bean that was changed in place, plus the server status code; it is called
     * only for "200" and "400001".
     */
    interface OnExchangeGameGiftListener{
        fun onExchangeResult(itemBean: ExchangeGameGiftBean, statusCode: String)
    }
}
