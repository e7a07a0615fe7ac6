/*
 * Carries a game's id and name, both as strings and both required.
 */
package com.quasanex.app.huov7.luckybuy.model

data class SearchgameEvent(var gameId: String, var gameName: String) {

}
