/*
 * Pairs a game list with a lastId, defaulting to empty and zero.
 */
package com.quasanex.app.huov7.model

data class GameCollectDataBean(
    var lastId:Long = 0L,
    var list:List<NewGameModel> = ArrayList()
)
