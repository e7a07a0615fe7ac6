package com.quasanex.app.huov7.model

/**
 * One coupon of a special gift: its amount (number) and what it is for (content).
 */
data class Special_gift_conpom_bean(
    var number: String = "",
    var content: String = ""
)
