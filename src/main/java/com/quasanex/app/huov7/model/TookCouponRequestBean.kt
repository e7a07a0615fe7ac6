/*
 * Carries a coupon id and batch code in a BaseRequestBean, defaulting to zero and an empty string.
 */
package com.quasanex.app.huov7.model

import com.game.sdk.domain.BaseRequestBean

data class TookCouponRequestBean(
    var couponId: Long = 0L,
    var couponBatchCode: String = ""
) : BaseRequestBean()
