package com.quasanex.app.huov7.game_activites.model

/**
 * Holds one reward stage of an activity, with its reach flag, selection flag and prize details.
 * Data class equality compares every field, including the mutable isChecked.
 */
data class ApplyRewardStageBean(
    //是否达到标准
    var isReachStandard: Boolean = false,
    //兑换码说明
    var cdkDesc: String = "",
    //是否选中
    var isChecked: Boolean = false,
    //活动阶段id
    var activityStageId: Long = 0,
    //申请标准
    var amount: Int = 0,
    //活动奖励的发放方式
    var givenType: Int = 0,
    //奖品类型
    var prizeType: Int = 0,
    //奖品数量
    var prizeNum: Int = 0,
    //类型
    var type: Int = 0,
    //奖品内容
    var prizeContent: ArrayList<String> = ArrayList(),
    //奖励内容列表
    var list: ArrayList<ContentBean> = ArrayList()
) {
}
