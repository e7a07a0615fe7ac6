package com.quasanex.app.huov7.coupon.model

/**
 * 抢券活动 - 卷 model
 */
data class SnatchCouponBean(
        var startTime : Long = 0,
        var endTime : Long = 0,
        var validType : Int = 0,
        var validStartTime : Long = 0,
        var validEndTime : Long = 0,
        var validDays : Int = 0,
        var from : Int = 3,//表示渠道，默认3表示游戏
        var status : Int = 0,
        var gameName : String = "",
        var icon : String = "",
        var activityCouponId : Int = 0,
        var prebookCount : Int = 0,
        var couponBatchCode : String = "",
        var couponType : Int = 0,
        var amount : Int = 0,
        var withAmount : Int = 0,
        var takePercent : Int = 0,
        var couponId: Int = 0,
        var gameId: Int = 0,
        var isRemind: Boolean = false
)
