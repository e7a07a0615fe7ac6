/*
 * Wraps a list of LuckyBuyBean entries, empty by default.
 */
package com.quasanex.app.huov7.luckybuy.model

data class LuckyBuyDataBean(
    var list: ArrayList<LuckyBuyBean> = arrayListOf()
)
