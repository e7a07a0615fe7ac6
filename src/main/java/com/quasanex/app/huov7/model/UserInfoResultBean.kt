package com.quasanex.app.huov7.model

/**
 * Answer of user/detail: the account, its profile, its bound phone and real-name state
 * (identify_status 0 none, 1 under review, 2 confirmed).
 */
data class UserInfoResultBean(
    var nickname: String = "",
    var portrait: String = "",
    var username: String = "",
    var mem_id: String = "",
    var mobile: String = "",
    var identify_status: Int = 0
)
