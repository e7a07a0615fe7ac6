/*
 * Both data and each group's list default to null, so readers check each level before iterating.
 */
package com.quasanex.app.huov7.model

/**
 * Answer of game/newGameList: the new games grouped by day, each group under a title.
 */
data class NewGameFirstReleaseBean(var data: MutableList<DataBean>? = null) : BaseModel() {

    data class DataBean(
        var title: String = "",
        var list: MutableList<NewGameModel>? = null
    )
}
