package com.quasanex.app.huov7.game_activites.model

import com.game.sdk.domain.BaseRequestBean

/**
 * 申领分区+角色请求bean
 */

data class ApplyRewardServerAndRoleRequestBean (
    var activityId : Long = 0L,//活动id
    var mgMemId : String = "",//人员id
    var date : String = "" //时间
) : BaseRequestBean()
