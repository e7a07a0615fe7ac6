package com.quasanex.app.huov7.model

/**
 * One server of a game's server list: starttime is unix seconds as text, status "1" = open.
 */
data class StartServerInfo(
    var sername: String = "",
    var starttime: String = "",
    var status: String = ""
)
