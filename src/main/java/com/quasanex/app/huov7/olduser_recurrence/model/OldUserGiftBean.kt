/*
 * Four gift amounts, each zero by default, so it can be built with no arguments.
 */
package com.quasanex.app.huov7.olduser_recurrence.model

data class OldUserGiftBean(
    //积分礼包
    var score:Int = 0,
    //VIP天数
    var vip:Int = 0,
    //省钱卡礼包
    var monthlyCard:Int = 0,
    //元代金券礼包
    var coupon:Int = 0
)
