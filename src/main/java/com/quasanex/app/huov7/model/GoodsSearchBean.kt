/*
 * Holds a list of GoodsModelNew items with a lastId, defaulting to empty and zero.
 */
package com.quasanex.app.huov7.model

import com.quasanex.app.huov7.shop.model.GoodsModelNew

data class GoodsSearchBean(
    val lastId: Long = 0,
    val list: List<GoodsModelNew>  = mutableListOf()
)
