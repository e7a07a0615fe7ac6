package com.quasanex.app.huov7.game_activites.model

//提交已选中的奖励阶段
data class ApplyRewardSubmitEvent(var mSelectStages: ArrayList<ApplyRewardStageBean> = ArrayList()) {

}
