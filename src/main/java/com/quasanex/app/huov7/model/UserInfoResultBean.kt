package com.quasanex.app.huov7.model

/**
 * Answer of user/detail (the fields the BBS page takes).
 */
data class UserInfoResultBean(
    var nickname: String = "",
    var portrait: String = ""
)
