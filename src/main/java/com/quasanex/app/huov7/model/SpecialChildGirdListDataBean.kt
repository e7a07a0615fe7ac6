/*
 * Groups grid cells under a title and an integer style; only gameList defaults to empty.
 */
package com.quasanex.app.huov7.model

data class SpecialChildGirdListDataBean(
        var title: String,
        var style: Int,
        var gameList: MutableList<SpecialChildGirdCellBean> = arrayListOf()
)
