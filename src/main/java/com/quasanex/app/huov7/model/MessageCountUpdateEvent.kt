package com.quasanex.app.huov7.model

/**
 * The unread message counts, posted after each count poll and on logout (zeros).
 */
data class MessageCountUpdateEvent(
    var isReaded: Boolean = false,
    var allCount: Int = 0,
    var sysMsgCount: Int = 0
)
