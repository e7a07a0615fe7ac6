/*
 * Carries one page of application records and the last record id returned.
 */
package com.quasanex.app.huov7.game_activites.model

data class ApplyActivitiesRecordResultBean(
    var lastId:Long = 0,//最后一个记录id
    var list:ArrayList<Game_Apply_record_list_bean> = ArrayList(),//申领记录列表
)
