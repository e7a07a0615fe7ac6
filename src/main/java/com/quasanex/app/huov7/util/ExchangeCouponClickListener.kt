/*
 * Click handler that starts a coupon exchange with its stored ids and listener, then dismisses the
 * helper's dialog without waiting for the reply.
 */
package com.quasanex.app.huov7.util

import android.content.Context
import android.view.View

class ExchangeCouponClickListener(
    private val util: ExchangeCouponAndLimitTipDialogUtil, private val context: Context,
    private val couponLibraryId: Long, private val couponRecordId: Long,
    private val couponBatchCode: String,
    private val listener: ExchangeCouponAndLimitTipDialogUtil.OnExchangeCouponListener?
) : View.OnClickListener {
    override fun onClick(v: View) {
        util.exchangeCoupon(context, couponLibraryId, couponRecordId, couponBatchCode, listener)
        util.dismiss()
    }
}
