package com.quasanex.app.huov7.task.model

/**
 * Platform coins to be had for score: price in score, ptbPrice in coins.
 */
data class ScoreGoodsBean(
    var id: Int = 0,
    var icon: String = "",
    var price: Int = 0,
    var ptbPrice: Int = 0
)
