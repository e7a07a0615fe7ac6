package com.quasanex.app.huov7.model

//专题游戏
data class SpecialGirdListResultBean(
        var data: MutableList<SpecialGirdListDataBean> = mutableListOf()
) : BaseModel()
