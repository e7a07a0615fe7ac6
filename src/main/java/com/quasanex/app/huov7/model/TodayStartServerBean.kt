/*
 * Pairs a list of index strings with a list of time-keyed game lists, both defaulting to empty.
 */
package com.quasanex.app.huov7.model

import java.util.ArrayList

data class TodayStartServerBean(
    var indexList: List<String> = ArrayList(),
    var dataList: List<TodayStartServerGameList> = ArrayList()
)
