/*
 * Describes one game cell in a grid. Only the label and classification lists default to empty, so
 * every other field must be passed when constructing it.
 */
package com.quasanex.app.huov7.model

data class SpecialChildGirdCellBean(
        var gameId: String,
        var name: String,
        var icon: String,
        var playerCount: Int,
        var gameLabelList: MutableList<SpecialLableBean> = arrayListOf(),
        var size: String,
        var score: String,
        var gameClassifyList: MutableList<String> = arrayListOf(),
        var activityId: String
)
