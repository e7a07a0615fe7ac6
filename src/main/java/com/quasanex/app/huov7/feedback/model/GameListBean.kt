/*
 * Pairs a game's ID with its name as one list entry.
 */
package com.quasanex.app.huov7.feedback.model

data class GameListBean(var gameId:String, var name:String)
