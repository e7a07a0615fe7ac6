package com.quasanex.app.huov7.task.model

/**
 * A bargain (VIP) gift to be had for score; price is the score as text, code names the gift for the
 * exchange.
 */
data class ScoreGoodsBargainBean(
    var title: String = "",
    var icon: String = "",
    var price: String = "",
    var code: String = ""
)
