package com.quasanex.app.huov7.model

import com.game.sdk.domain.BaseRequestBean

/**
 * Body of sms/send: the number and what the code is for (smstype).
 */
data class SmsSendRequestBean(
    var mobile: String = "",
    var smstype: String = ""
) : BaseRequestBean()
