package com.quasanex.app.huov7.model

//专题游戏
data class SpecialListResultBean(
        var data: MutableList<SpecialListDataBean> = mutableListOf()
) : BaseModel()
