package com.quasanex.app.huov7.game_activites.model

import com.game.sdk.domain.BaseRequestBean

/**
 * 活动奖励
 */

data class Bonus_web_content_bean(var gameActivityId: String = "") : BaseRequestBean()
