/*
 * Holds one cumulative task entry, pairing a required ruleValue with its completedValue, plus
 * finish and take flags.
 */
package com.quasanex.app.huov7.newusergift.model

data class BigGifttotalListBean(
        var isFinish: Boolean,
        var canTook: Boolean,
        var parentCode: String,
        var code: String,
        var ruleValue: Int,
        var completedValue: Int
)
