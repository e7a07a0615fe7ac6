package com.quasanex.app.huov7.model

//活动专题标题
data class SpetialActivitesTitleBean(
        var title: String,
        var List: MutableList<SpecialActivitesGameBean> = mutableListOf()
)
