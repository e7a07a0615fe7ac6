/*
 * Groups a type id, a preset default title and ClassifyGameBean items, which start empty.
 */
package com.quasanex.app.huov7.model

data class MainGameGridBean (
        var typeId: String = "",
        var title: String = "卡牌",
        var list: List<ClassifyGameBean> = arrayListOf()
)
