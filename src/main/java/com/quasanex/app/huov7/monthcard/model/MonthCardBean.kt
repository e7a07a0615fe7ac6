/*
 * Describes one card offer with seven values and no defaults, so every one must be supplied; price
 * is kept as text while the other amounts are integers.
 */
package com.quasanex.app.huov7.monthcard.model

data class MonthCardBean(
        var cardid: Int,
        var carname: String,
        var type: Int,
        var price: String,
        var totalCurrency: Int,
        var returnPtbAmount: Int,
        var dayCollection: Int
)
