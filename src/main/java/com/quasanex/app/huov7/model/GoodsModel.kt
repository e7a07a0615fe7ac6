/*
 * Holds one goods entry; every field has a default, so it builds with no arguments.
 */
package com.quasanex.app.huov7.model

data class GoodsModel(
        var id: String = "",
        var accountDealId: String = "",
        var updateTime: Long = 0,
        var gameName: String = "",
        var title: String = "",
        var price: String = "",
        var image:MutableList<String> = mutableListOf()
)
