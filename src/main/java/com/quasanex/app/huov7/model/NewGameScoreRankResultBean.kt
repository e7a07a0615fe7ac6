/*
 * Extends BaseModel with a required mutable list of game models.
 */
package com.quasanex.app.huov7.model

data class NewGameScoreRankResultBean(var data: MutableList<NewGameModel>) : BaseModel()
