/*
 * Sends a coupon exchange request to the score/exchangeCoupon endpoint and reports the outcome to
 * an optional listener. It also holds a dialog reference that dismiss closes and clears. On
 * success the reply's status code is passed on unchanged. On failure the failure message is shown
 * as a toast before the listener is notified.
 */
package com.quasanex.app.huov7.util

import android.app.Dialog
import android.content.Context
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.task.model.ExchangeCouponRequestBean
import com.quasanex.app.huov7.task.model.ExchangeStatusBean
import com.game.sdk.http.HttpCallbackDecode
import com.game.sdk.http.HttpParamsBuild
import com.game.sdk.log.T
import com.game.sdk.util.GsonUtil
import com.kymjs.rxvolley.RxVolley

class ExchangeCouponAndLimitTipDialogUtil {

    private var dialog: Dialog? = null

    fun dismiss() {
        if (dialog != null) {
            dialog!!.dismiss()
            dialog = null
        }
    }

    fun exchangeCoupon(context: Context, couponLibraryId: Long, couponRecordId: Long,
                       couponBatchCode: String, listener: OnExchangeCouponListener?) {
        // The library id, record id and batch code are packed into one JSON request body.
        val bean = ExchangeCouponRequestBean(couponLibraryId, couponRecordId, couponBatchCode)
        val httpParamsBuild = HttpParamsBuild(GsonUtil.getGson().toJson(bean))
        val callback = object :
            HttpCallbackDecode<ExchangeStatusBean>(context, httpParamsBuild.getAuthkey()) {
            override fun onDataSuccess(data: ExchangeStatusBean) {
                if (listener != null) {
                    // The status code is forwarded as received, and the listener decides what it
                    // means.
                    listener.onSuccess(data.statusCode)
                }
            }

            override fun onFailure(code: String, msg: String) {
                T.show(context, msg)
                if (listener != null) {
                    listener.onFailure()
                }
            }
        }
        // No toast flag and no loading indicator are set for this request.
        callback.setShowTs(false)
        callback.setLoadingCancel(false)
        callback.setShowLoading(false)
        RxVolley.a(
            AppApi.getUrl("score/exchangeCoupon"),
            httpParamsBuild.getHttpParams(), callback)
    }

    /**
     * Callbacks for the exchange result; onFailure carries no details because the message has
     * already been shown.
     */
    interface OnExchangeCouponListener {
        fun onSuccess(statusCode: String)
        fun onFailure()
    }
}
