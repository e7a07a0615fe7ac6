package com.quasanex.app.huov7.model

//专题列表游戏
data class SpecialListDataBean(
        var blowPosition: Int,
        var list: MutableList<SpecialGameBean> = mutableListOf()
)
