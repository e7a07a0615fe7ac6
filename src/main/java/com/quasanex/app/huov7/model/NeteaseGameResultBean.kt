/*
 * Extends BaseModel with a data list of NewGameModel, which is empty by default.
 */
package com.quasanex.app.huov7.model

data class NeteaseGameResultBean(
        val data: List<NewGameModel> = ArrayList()
) : BaseModel()
