/*
 * Mutable data holder pairing a smallAccountId with a nickname and an integer isTook value.
 */
package com.quasanex.app.huov7.model

data class AccountBean(
        var smallAccountId: Int,
        var nickname: String,
        var isTook: Int
)
