/*
 * Holds one coupon's type, face amount and minimum spend, each defaulting to 0.
 */
package com.quasanex.app.huov7.honor_vip.model

data class CouponInfoBean(
    var couponType: Int = 0,
    var amount: Int = 0,
    var withAmount: Int = 0
)
