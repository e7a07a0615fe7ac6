/*
 * Request body that adds a mobile number and SMS code to BaseRequestBean.
 */
package com.quasanex.app.huov7.accountCancellation.model

import com.game.sdk.domain.BaseRequestBean

data class VerifySmsCodeRequestBean(
    var mobile: String = "",
    var smscode: String = "",//验证码
) : BaseRequestBean()
