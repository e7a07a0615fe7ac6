package com.quasanex.app.huov7.model

/**
 * 优惠券领取列表实体类
 */
data class WelfareCouponBean (var couponId: Long = 0,//优惠券id
                              var activityId: Long = 0,//活动id
                              var totalNum: Int = 0,//发放总量
                              var remainNum: Int = 0,//剩余数量
                              var amount: Int = 0,//兑换优惠券需要的福利额
                              var couponBatchCode: String = "",//优惠券批次号
                              var conditionDescription: String = "",//优惠券条件说明描述
                              var gameId: String = "",//游戏id
                              var validDays: String//"2"表示有效天数为2天
)
