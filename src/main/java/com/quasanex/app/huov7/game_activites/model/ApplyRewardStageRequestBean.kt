/*
 * Carries the activity id, member id, date and application amount for a reward-stage application
 * request, with any further fields coming from BaseRequestBean.
 */
package com.quasanex.app.huov7.game_activites.model

import com.game.sdk.domain.BaseRequestBean

data class ApplyRewardStageRequestBean(
    //活动id
    var activityId: Long = 0,
    //活动中的会员id
    var mgMemId: String = "",
    //日期
    var date: String = "",
    //申请标准
    var amount: Int = 0
) : BaseRequestBean()
