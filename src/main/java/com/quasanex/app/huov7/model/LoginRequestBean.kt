package com.quasanex.app.huov7.model

import com.game.sdk.domain.BaseRequestBean

/**
 * Body of user/login.
 */
data class LoginRequestBean(
    var username: String = "",
    var password: String = ""
) : BaseRequestBean()
