package com.quasanex.app.huov7.weekWelfare.model

/**
 * Coupon status uses only 0 and 1, unlike the month card's three-state codes.
 */
data class WeekGloryVipBean(
    var couponStatus: Int// 是否可以领取券 0不可领取 1可领取
)
