package com.quasanex.app.huov7.model

/**
 * Answer of user/login and user/register: the member id and the session token.
 */
data class LoginResultBean(
    var mem_id: String = "",
    var user_token: String = ""
)
