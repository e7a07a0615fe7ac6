/*
 * Describes one coupon by days, amount, threshold and type, each defaulting to zero.
 */
package com.quasanex.app.huov7.model

data class GreetGiftCoupon(
    var vipDay: Int = 0,//购买天数
    var amount: Int = 0,//赠送金额
    var withAmount: Int = 0,//满多少可用
    var type: Int = 0
)
