/*
 * Pairs a date string with its NewGameModel list; both default to empty.
 */
package com.quasanex.app.huov7.model

data class GameHallDataBean(var date:String = "",var list:MutableList<NewGameModel> = ArrayList())
