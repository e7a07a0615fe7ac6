package com.quasanex.app.huov7.model

/**
 * 游戏分类接口
 */
data class ClassifyGameResultBean(
    var data: MutableList<MainGameGridBean> = ArrayList<MainGameGridBean>()
) : BaseModel()
