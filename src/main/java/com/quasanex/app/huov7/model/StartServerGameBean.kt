package com.quasanex.app.huov7.model

/**
 * One server opening of a game (game/gameServerList). startTime is unix seconds as text;
 * status "2" marks an opening already past; isReservation is the local calendar reminder state.
 */
data class StartServerGameBean(
    var gameId: String = "",
    var gameName: String = "",
    var icon: String = "",
    var size: String = "",
    var oneword: String = "",
    var vipLabel: String = "",
    var serId: String = "",
    var serName: String = "",
    var startTime: String = "",
    var status: String = "",
    var isReservation: Boolean = false
)
