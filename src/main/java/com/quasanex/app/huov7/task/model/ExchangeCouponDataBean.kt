/*
 * Wraps the exchange coupons in a list that starts empty.
 */
package com.quasanex.app.huov7.task.model

import java.util.ArrayList

data class ExchangeCouponDataBean(
    var list: ArrayList<ExchangeCouponBean> = arrayListOf()
)
