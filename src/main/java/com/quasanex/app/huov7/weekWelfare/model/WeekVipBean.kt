package com.quasanex.app.huov7.weekWelfare.model

/**
 * Only 0 or 1; do not read it like the month card codes.
 */
data class WeekVipBean(
    var vipStatus: Int//vip 0不可领取 1可领取
)
