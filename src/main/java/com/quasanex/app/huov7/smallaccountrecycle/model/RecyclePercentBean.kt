/*
 * Holds several recycle percentages; only recyclePercent has a default, so the other three must
 * always be passed.
 */
package com.quasanex.app.huov7.smallaccountrecycle.model

data class RecyclePercentBean(
    // 普通回收百分比
    var recyclePercent: Int = 0,
    // VIP回收百分比
    var vipRecyclePercent: Int,
    var yearVipRecyclePercent: Int,
    var currentRecyclePercent: Int
)
