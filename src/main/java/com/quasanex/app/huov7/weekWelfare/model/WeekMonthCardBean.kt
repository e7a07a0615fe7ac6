package com.quasanex.app.huov7.weekWelfare.model

/**
 * Here 0 means claimable, the reverse of the vip and coupon fields, where 1 means claimable.
 */
data class WeekMonthCardBean(
    var monthlyCardStatus: Int,//月卡 1已领取 0可领取 -1不可领取
    var ptbStatus: Int//平台币 1已领取 0可领取 -1不可领取
)
