package com.quasanex.app.huov7.model

/**
 *
 * @ClassName:      ClassifyGameBean
 * @Description:     分类游戏实体
 */

data class ClassifyGameBean(
    var id: String = "",
    var name: String = "",
    var icon: String = "",
    var vipLabel: String = "",
    var rechargeLabel: String = ""
)
