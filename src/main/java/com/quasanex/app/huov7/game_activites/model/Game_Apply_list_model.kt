/*
 * Wraps a list of activity entries; it has no default, so the constructor needs it.
 */
package com.quasanex.app.huov7.game_activites.model

 data class Game_Apply_list_model(
     var list :List<Game_Apply_list_Bean>
 )
