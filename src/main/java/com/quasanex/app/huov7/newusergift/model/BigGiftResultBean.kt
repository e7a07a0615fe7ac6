/*
 * Holds the big gift state in one mutable data class: a taken flag, progress counts, score,
 * remaining time, and daily and total task lists.
 */
package com.quasanex.app.huov7.newusergift.model

import java.util.ArrayList

data class  BigGiftResultBean(
        var isTook: Boolean,
        var percent: Float,
        var taskCountCompleted: Int,
        var taskCount: Int,
        var score: String,
        var remainTime: Long,
        var dayTaskList: ArrayList<BigGiftdayListBean>,
        var totalTaskList: ArrayList<BigGifttotalListBean>)
