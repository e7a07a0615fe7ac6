/*
 * Result that pairs a mutable list of per-game items with one recycle percentage.
 */
package com.quasanex.app.huov7.smallaccountrecycle.model

/**
 * Not a data class, so it has no generated equals or copy.
 */
class RecycleAccountResultBean(
    var list: MutableList<RecycleAccountItemBean> = ArrayList(),
    // 回收比率
    var recyclePercent: Int = 0
)
