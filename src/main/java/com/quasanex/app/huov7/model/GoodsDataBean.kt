/*
 * Holds a lastId and a mutable goods list, defaulting to zero and empty.
 */
package com.quasanex.app.huov7.model

data class GoodsDataBean(
        var lastId: Long = 0,
        var list:MutableList<GoodsModel> = mutableListOf()
)
