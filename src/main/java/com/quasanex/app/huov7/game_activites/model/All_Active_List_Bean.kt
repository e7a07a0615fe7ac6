/*
 * Nested data classes with a default for every field, so each level can be made with no arguments.
 * Only list is nullable and it starts as null, so a missing list stays null rather than empty.
 */
package com.quasanex.app.huov7.game_activites.model

/**
 * Answer of game/gameActivityListAll: one cursor page of all game activities; lastId is the cursor
 * for the next page.
 */
data class All_Active_List_Bean(var data: DataBean = DataBean()) {

    data class DataBean(
        var lastId: Long = 0,
        var list: MutableList<ListBean>? = null
    ) {
        /**
         * One activity; createTime is unix seconds as text.
         */
        data class ListBean(
            var id: Int = 0,
            var name: String = "",
            var img: String = "",
            var createTime: String = ""
        )
    }
}
