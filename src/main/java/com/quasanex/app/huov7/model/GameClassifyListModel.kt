/*
 * Parses the category answer with non-null defaults everywhere: data, its list and each name start
 * filled, and count is the server's total beside the list.
 */
package com.quasanex.app.huov7.model

/**
 * Answer of game/gametype: the game categories.
 */
data class GameClassifyListModel(var data: DataBean = DataBean()) : BaseModel() {

    data class DataBean(
        var count: Int = 0,
        var list: MutableList<GameClassify> = ArrayList()
    )

    /**
     * One category; isSelected is kept on the item by the filter lists, it is not sent by the server.
     */
    data class GameClassify(
        var typeid: String = "",
        var typename: String = "",
        var isSelected: Boolean = false
    )
}
