/*
 * Request bean that adds a mobile number and an access token, both empty by default, to
 * BaseRequestBean.
 */
package com.quasanex.app.huov7.model

import com.game.sdk.domain.BaseRequestBean

data class VerifyPhoneNumberRequestBean(
    /** 手机号码 */
    var mobile: String = "",
    var accessToken: String = ""
) : BaseRequestBean()
