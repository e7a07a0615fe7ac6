/*
 * Pairs an integer amount with prize strings; the list has no default.
 */
package com.quasanex.app.huov7.game_activites.model

 data class Game_Order_Bouns_bean(
     var amount :Int=0,
     var prizeContent :List<String>
 )
