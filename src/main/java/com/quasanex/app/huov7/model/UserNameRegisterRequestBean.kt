package com.quasanex.app.huov7.model

import com.game.sdk.domain.BaseRequestBean

/**
 * Body of user/register (account name and password).
 */
data class UserNameRegisterRequestBean(
    var username: String = "",
    var password: String = ""
) : BaseRequestBean()
