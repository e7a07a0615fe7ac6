package com.quasanex.app.huov7.task.model

import com.game.sdk.domain.BaseRequestBean

/**
 * 月周签到
 */
data class WeekAndMonthSignRequestBean(
                                    var signAwardId: String//	奖励id
) : BaseRequestBean()
