/*
 * Aggregates the whole payload; score and todayWelfare are mutable lists, and every field is
 * non-null.
 */
package com.quasanex.app.huov7.welfarecenter.model

data class WelfareCenterAllData(
    var isVip: Int,
    var totalScore: String,
    var score: ArrayList<ScoreDataBean>,
    var gloryVipLevel: Int,
    var todayWelfare: ArrayList<DaliyDataBean>,
    var freshmanGift: FreshmanBean
)
