/*
 * Holds one activity order's details as mostly String fields, with an Int activityType that
 * defaults to 1, plus stage entries.
 */
package com.quasanex.app.huov7.game_activites.model

/**
 * Only applyStageList has no default, so every construction must pass a list.
 */
data class Game_Order_Detail_bean(
        var activityName: String = "",
        var activityType: Int = 1,
        var startDate: String = "",
        var endData: String = "",
        var nickname: String = "",
        var serverName: String = "", var roleName: String = "",
        var remark: String = "",
        var payDate: String = "",
        var payAmount: String = "",
        var applyStageList: MutableList<Game_Order_Bouns_bean>
)
