/*
 * One achievement reset record, a code and a Long time, both defaulted.
 */
package com.quasanex.app.huov7.task.model

data class AchievementResetRecordBean(
    var code: String = "",
    var time: Long = 0
)
