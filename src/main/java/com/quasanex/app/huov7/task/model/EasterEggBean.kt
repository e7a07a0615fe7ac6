/*
 * Two integer amounts for an easter egg, neither with a default.
 */
package com.quasanex.app.huov7.task.model

data class EasterEggBean(
    var amount: Int,
    var withAmount: Int,
)
