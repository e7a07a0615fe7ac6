/*
 * Wraps one integer status, which is 0 unless set.
 */
package com.quasanex.app.huov7.game_activites.model

 data class Game_Apply_check_response_bean(
     /** 状态 */
     var status :Int =0
 )
