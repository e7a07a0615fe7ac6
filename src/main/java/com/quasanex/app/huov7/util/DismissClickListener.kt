/*
 * Click handler that closes the given coupon helper's dialog on any tap.
 */
package com.quasanex.app.huov7.util

import android.view.View

class DismissClickListener(private val util: ExchangeCouponAndLimitTipDialogUtil) :
    View.OnClickListener {
    override fun onClick(v: View) {
        util.dismiss()
    }
}
