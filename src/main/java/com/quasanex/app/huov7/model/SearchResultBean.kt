/*
 * Extends BaseModel with a replaceable list of NewGameModel that starts empty.
 */
package com.quasanex.app.huov7.model

data class SearchResultBean(

        var data:MutableList<NewGameModel> = mutableListOf()
)
    : BaseModel()
