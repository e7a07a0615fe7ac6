package com.quasanex.app.huov7.task.model

import com.game.sdk.domain.BaseRequestBean

/**
 * 补签
 */
data class RetroactiveRequestBean(
                                  var resign_date: String//	补签的日期
) : BaseRequestBean()
