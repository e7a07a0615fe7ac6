package com.quasanex.app.huov7.model

/**
 * The second row of a game's server list.
 */
data class StartServerInfo2(
    var sername: String = "",
    var starttime: String = "",
    var status: String = ""
)
