package com.quasanex.app.huov7.accountCancellation.model

/**
 * Amounts shown before cancellation; every field defaults to zero so a missing server value reads
 * as none.
 */
data class PropertyDetailDataBean(
    var ptbAmount: Float = 0f,//平台币金额
    var score: Int = 0,//积分金额
    var couponCount: Int = 0,//代金券张数
    var vipDays: Int = 0,//vip权益
    var monthCardDays: Int = 0,//月卡权益天数
)
