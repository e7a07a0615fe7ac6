/*
 * Carries a single integer amount, which defaults to 0 when omitted.
 */
package com.quasanex.app.huov7.honor_vip.model

data class HalfPriceCouponBean(
    var amount: Int = 0
)
