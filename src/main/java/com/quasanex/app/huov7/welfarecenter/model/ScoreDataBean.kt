/*
 * Describes one task row; score, completed and completedNeeded are strings, so parse them before
 * comparing.
 */
package com.quasanex.app.huov7.welfarecenter.model

data class ScoreDataBean(
    var taskCode: String,
    var taskPcode: String,
    var score: String,
    var remark: String,
    var completed: String,
    var status: Int,
    var completedNeeded: String
)
