/*
 * Remaining lottery count and award name, defaulting to zero and empty.
 */
package com.quasanex.app.huov7.honor_vip.model

data class OpenEveryLotteryResultBean(
        var remainLotteryTimes: Int = 0,
        var awardName: String = ""
)
