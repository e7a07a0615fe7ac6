/*
 * Serializable per-game summary holding the account count and the charged versus recycled totals.
 */
package com.quasanex.app.huov7.smallaccountrecycle.model

import java.io.Serializable

/**
 * Every property has a default, so Kotlin also generates a no-argument constructor.
 */
data class RecycleAccountItemBean(
    var appId: Long = 0,
    var icon: String = "",
    var gameName: String = "",
    var classify: Int = 0,
    var num: Int = 0,
    // 充值钱总额
    var chargeAmountTotal: Float = 0f,
    // 回收的总额
    var recycleAmountTotal: Float = 0f
) : Serializable
