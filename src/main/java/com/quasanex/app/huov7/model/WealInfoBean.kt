/*
 * Immutable pair of an integer status and a vipExchangeCode string.
 */
package com.quasanex.app.huov7.model

data class WealInfoBean(
    val status: Int,
    val vipExchangeCode: String,
)
