/*
 * One lucky-buy goods entry. Every field has a zero or empty default, so a no-argument constructor
 * exists.
 */
package com.quasanex.app.huov7.luckybuy.model

data class LuckyBuyBean(
    var goodsId: Int = 0,
    var gameId: Long = 0,
    var gameName: String = "",
    var chargeAmount: Int = 0,
    var icon: String = "",
    var price: Float = 0f,
    var serverName: String = "",
    var gameClassifyList: ArrayList<String> = arrayListOf()
)
