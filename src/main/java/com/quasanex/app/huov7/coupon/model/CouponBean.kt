/*
 * Holds one coupon's game, validity times, amounts, name, issue and usage flags as plain values.
 */
package com.quasanex.app.huov7.coupon.model

/**
 * from defaults to 3 and smallAccountName to an empty string, so callers may leave both out.
 */
data class CouponBean(
    var couponType: Int,
    var gameId: Long,
    var gameName: String,
    var validStartTime: Long,
    var expiredTime: Long,
    var createTime: Long, //创建时间
    var amount: Int, //额度
    var withAmount: Int, //满足使用金额
    var couponName: String,//优惠券名字
    var isRelease: Int,//是否发行
    var platformIssueTime:Long,
    var bgColor:String,
    var type:Int,
    var from: Int =3,//优惠券来源
    var isUsed: Int, //是否已使用
    var smallAccountName:String=""

    )
