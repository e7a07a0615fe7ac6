package com.quasanex.app.huov7.model

//专题每行每列子游戏
data class SpecialGirdListDataBean(
        var blowPosition: Int,
        var list: MutableList<SpecialChildGirdListDataBean> = mutableListOf()
)
