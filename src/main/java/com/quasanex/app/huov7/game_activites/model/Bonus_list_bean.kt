package com.quasanex.app.huov7.game_activites.model

/**
 * 活动奖励 活动奖励详情
 */
data class Bonus_list_bean(
        var amount: Int = 0,
        var applyType: Int = 0,
        var prizeType: Int = 0,
        var prizeNum: Int = 0,
        var prizeContent: List<String>,
        var apply_type:Int=0
)
