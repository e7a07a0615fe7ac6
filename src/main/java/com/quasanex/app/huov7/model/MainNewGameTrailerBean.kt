/*
 * Pairs a preset default title with a list of NewGameModel games, empty at first.
 */
package com.quasanex.app.huov7.model

data class MainNewGameTrailerBean (
        var title: String = "新游预告",
        var games: List<NewGameModel> = arrayListOf()
)
