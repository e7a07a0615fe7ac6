/*
 * Mutable holder for one apply detail record: rule codes, date strings, a description and a stage
 * list.
 */
package com.quasanex.app.huov7.game_activites.model

/**
 * Only activityStageList lacks a default and must always be passed; applyTimeType defaults to 1.
 */
data class Game_apply_detail_bean(
    var id: Int = 0,
    var name: String = "",
    var gameId: Int = 0,
    var type: Int = 0,
    var applyTimeType: Int = 1,
    var applyRule: Int = 0,
    var applyTimes: Int = 0,
    var givenTimeType: Int = 0,
    var rebateGivenType: Int = 0,
    var rebateCurrency: String = "",
    var desc: String = "",
    var startDate: String = "",
    var endDate: String = "",
    var startStatus: Int = 0,
    var isShowApplyButton: Boolean = false,
    var activityStageList: List<Bonus_list_bean>)
