/*
 * Extends BaseRequestBean with one code string; its default allows construction without arguments.
 */
package com.quasanex.app.huov7.task.model

import com.game.sdk.domain.BaseRequestBean

data class SendWxCodeRequestBean(var code: String = ""
) : BaseRequestBean()
