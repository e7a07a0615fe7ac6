/*
 * Models one upcoming game in a trailer list. Every field except video has a default, so a
 * NewGameVideoBean must always be passed in.
 */
package com.quasanex.app.huov7.model

data class NewGameTrailerDataBean(
        var id: Int = 0,
        var name: String = "",
        var icon: String = "",
        var platformIssueTime: Long = 0L,
        var gameClassifyList: List<String> = ArrayList(),
        var size: String = "",
        var prebookCount: Int = 0,
        var is_video: Int = 0,
        var video: NewGameVideoBean,
        var isReservation: Boolean = false
)
