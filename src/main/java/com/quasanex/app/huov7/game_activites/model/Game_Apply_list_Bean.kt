/*
 * Describes one activity entry: its numeric id, names and icon string.
 */
package com.quasanex.app.huov7.game_activites.model

 data class Game_Apply_list_Bean(
     var activityId :Int=0,
     var activityName: String="",
     var gameName: String="",
     var icon: String=""
 )
