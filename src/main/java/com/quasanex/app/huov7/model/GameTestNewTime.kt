package com.quasanex.app.huov7.model

/**
 * Header row of a start-server group: time "1" coming, "2" today, "3" already opened.
 */
data class GameTestNewTime(var time: String = "")
