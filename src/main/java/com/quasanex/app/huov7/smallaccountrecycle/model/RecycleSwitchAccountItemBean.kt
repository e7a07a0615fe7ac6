package com.quasanex.app.huov7.smallaccountrecycle.model

import java.io.Serializable

/**
 * Serializable so it can be passed in an Intent or Bundle; every property type is also
 * serializable.
 */
data class RecycleSwitchAccountItemBean(
    var appId: Long = 0L, // id,
    var icon: String = "", // icon,
    var gameName: String = "", // 游戏名,
    var classify: Int = 0, // 游戏分类 0-单机 1-网游 2-平台
    var num: Int = 0, // 账号数量,
    var chargeAmountTotal: Float = 0f, // 累计充值额,
    var recycleAmountTotal: Float = 0f, // 累计回收额
) : Serializable
