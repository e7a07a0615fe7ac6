/*
 * Describes one application record: game, activity, apply time, status and failure reason.
 */
package com.quasanex.app.huov7.game_activites.model

 data class Game_Apply_record_list_bean(
     var id: Long=0,
     var gameName:String="",
     var icon: String="",
     var activityName: String="",
     var applyTime: Long=0,
     var status: Int =1,
     var statusDesc: String="",
     var failReason: String="",
     var isExpand:  Boolean=false
 )
