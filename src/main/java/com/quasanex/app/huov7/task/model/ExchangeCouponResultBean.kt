package com.quasanex.app.huov7.task.model

/**
 * 兑换优惠券
 */
data class ExchangeCouponResultBean(
    var code: String = "",
    var msg: String = "",
    var data: ExchangeCouponDataBean
)
