/*
 * Extends BaseModel with a mutable game-model list that defaults to empty.
 */
package com.quasanex.app.huov7.model

data class NewGameTopBean(var data: MutableList<NewGameModel> = ArrayList()): BaseModel()
