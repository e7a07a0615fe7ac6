/*
 * Holds a reward-stage lookup result: a type and apply rule, plus the stages split into applicable
 * and non-applicable lists that both default to empty.
 */
package com.quasanex.app.huov7.game_activites.model

data class ApplyRewardStageResultBean(
    //类型
    var type: Int = 0,
    //申请规则
    var applyRule: Int = 0,
    //ableApplyStage 可以申请的阶段
    var ableApplyStage: ArrayList<ApplyRewardStageBean> = ArrayList(),
    //不可以申请的阶段
    var unableApplyStage: ArrayList<ApplyRewardStageBean> = ArrayList()
) {
}
