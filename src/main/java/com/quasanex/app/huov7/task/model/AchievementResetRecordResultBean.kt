/*
 * Wraps the achievement reset records in a list that starts empty.
 */
package com.quasanex.app.huov7.task.model

import java.util.ArrayList

data class AchievementResetRecordResultBean(
    var list: ArrayList<AchievementResetRecordBean> = arrayListOf()
)
