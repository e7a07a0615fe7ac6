/*
 * Rebate settings for a game; the defaults mean no rebate and no description.
 */
package com.quasanex.app.huov7.model

data class RebateInfoBean (
    var isRebate: Int = 0, //是否打折游戏，1是，0否
    var rebateGivenType: Int = 0, //发放描述，1立即发放，2限时发放，3转游自动，4新区自动
    var rebateDescription: String = "" //2限时发放时，未登录状态下的描述
)
