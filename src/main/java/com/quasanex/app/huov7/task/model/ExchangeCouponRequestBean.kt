package com.quasanex.app.huov7.task.model

import com.game.sdk.domain.BaseRequestBean

/**
 * 兑换优惠券
 */
data class ExchangeCouponRequestBean(
    var goodsId: Long = 0,
    var couponId: Long = 0,
    var couponBatchCode: String = ""
) : BaseRequestBean()
