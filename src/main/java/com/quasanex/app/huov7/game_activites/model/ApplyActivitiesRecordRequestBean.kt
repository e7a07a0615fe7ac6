package com.quasanex.app.huov7.game_activites.model

import com.game.sdk.domain.BaseRequestBean

/**
 * 申领记录
 */
data class ApplyActivitiesRecordRequestBean(
    /**
     * 最后一个
     */
    var lastId : Long,

    /**
     * 每页加载个数
     */
    var limit : Int
) : BaseRequestBean()
