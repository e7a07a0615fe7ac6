/*
 * Each of the three lists may be null on its own, so an answer with only today's openings leaves
 * formerly and willbe null.
 */
package com.quasanex.app.huov7.model

/**
 * Answer of game/gameServerList: openings already past, today and to come.
 */
data class StartServerGameList(var data: DataBean? = null) : BaseModel() {

    data class DataBean(
        var formerly: MutableList<StartServerGameBean>? = null,
        var today: MutableList<StartServerGameBean>? = null,
        var willbe: MutableList<StartServerGameBean>? = null
    )
}
