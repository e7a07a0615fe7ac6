/*
 * One exchangeable coupon with ids, batch code, amounts, limits and price, defaulting to zero or
 * empty.
 */
package com.quasanex.app.huov7.task.model

data class ExchangeCouponBean(
    var goodsId: Long = 0,
    var validDays: Int = 0,
    var couponId: Long = 0,
    var couponBatchCode: String = "",
    var amount: Int = 0,
    var withAmount: Int = 0,
    var takeNumLimit: Int = 0,
    var price: Int = 0
)
