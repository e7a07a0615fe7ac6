/*
 * Holds one game's new-user coupon: game, icon and face amount.
 */
package com.quasanex.app.huov7.newbiewelfare.model

data class NewbieExclusiveGameCouponBean(
    var gameId: Long = 0,//游戏id
    var gameName: String = "",//游戏名字
    var amount: Int = 0,//券面额
    var icon: String = ""//游戏图片的icon
)
