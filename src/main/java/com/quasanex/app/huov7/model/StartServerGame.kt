/*
 * Holds one game server listing, combining server fields, game fields and a display time string.
 * The classify list, start time and the two flags default to empty, zero and false.
 */
package com.quasanex.app.huov7.model

/**
 * The other eight parameters have no defaults, so every caller must pass them.
 */
data class StartServerGame(var gameRelationId: Int,
                           var serId: Int,
                           var serName: String,
                           var serDesc: String,
                           var gameId: Int,
                           var icon: String,
                           var gameName: String,
                           var gameClassifyList: MutableList<String> = mutableListOf(),
                           var startTime: Long = 0L,
                           var isRemind: Boolean = false,
                           var time: String,
                           var isOpen: Boolean = false
)
