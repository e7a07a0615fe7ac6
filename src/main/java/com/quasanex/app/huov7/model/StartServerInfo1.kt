package com.quasanex.app.huov7.model

/**
 * The first row of a game's server list; showArrow 0 = nothing to toggle, 1 = collapsed,
 * 2 = all shown.
 */
data class StartServerInfo1(
    var sername: String = "",
    var starttime: String = "",
    var status: String = "",
    var showArrow: Int = 0
)
