package com.quasanex.app.huov7.snatchtreasure.model

/**
 * 获奖结果
 */
data class WinningInfo(
        var type: Int,
        var name: String,
        var period: Int,
        var icon: String,
        var desc: String,
        var ActivationCode: String,
        var currentPeriodId: Int,
        var winner: Winner
)
