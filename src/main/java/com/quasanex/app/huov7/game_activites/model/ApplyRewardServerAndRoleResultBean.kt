package com.quasanex.app.huov7.game_activites.model

/**
 * 申领分区+角色结果bean
 */

data class ApplyRewardServerAndRoleResultBean (
    var list : ArrayList<ServerAndRoleListBean> = arrayListOf()//可申领列表
)
