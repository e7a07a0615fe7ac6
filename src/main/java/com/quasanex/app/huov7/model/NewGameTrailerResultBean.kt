/*
 * BaseModel result wrapper whose data is a list of NewGameModel, empty by default.
 */
package com.quasanex.app.huov7.model

data class NewGameTrailerResultBean(
    var data: List<NewGameModel> = ArrayList()
) : BaseModel()
