/*
 * Describes one newbie recharge card and its game; isChecked starts false and can be changed in
 * place.
 */
package com.quasanex.app.huov7.newbiewelfare.model

data class NewbieRechargeCardBean(
    var cardId: Long = 0,//新手充值卡ID
    var gameId: Long = 0,//游戏id
    var gameName: String = "",//游戏名字
    var icon: String = "",//游戏的icon
    var cardName: String = "",//充值卡名字
    var isChecked: Boolean = false
)
