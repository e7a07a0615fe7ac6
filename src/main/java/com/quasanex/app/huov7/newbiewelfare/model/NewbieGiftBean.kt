/*
 * Pairs a newbie reward's type code with its amount, both defaulting to zero.
 */
package com.quasanex.app.huov7.newbiewelfare.model

data class NewbieGiftBean(
    var type: Int = 0,//1:gift 2:coin
    var amount: Int = 0
)
