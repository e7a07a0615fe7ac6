/*
 * Describes one purchase record with no defaults; paytime and effectivetime are Long values, days
 * is an Int count and price is stored as text.
 */
package com.quasanex.app.huov7.monthcard.model

data class MonthCardBuyRecordBean(
        var orderid: String,
        var mid: Int,
        var cardtype: Int,
        var payway: String,
        var price: String,
        var status: Int,
        var paytime: Long,
        var effectivetime: Long,
        var days: Int
)
