/*
 * Request naming the activity, by id, whose reward is claimed; defaults to 0.
 */
package com.quasanex.app.huov7.game_activites.model

import com.game.sdk.domain.BaseRequestBean

data class ApplyRewardReqeustBean(
    /**
     * 活动id
     */

    var activityId : Long = 0
) : BaseRequestBean()
