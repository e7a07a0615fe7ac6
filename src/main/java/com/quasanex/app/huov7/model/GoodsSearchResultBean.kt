/*
 * Wraps a GoodsSearchBean as data, which has no default, in a BaseModel subclass.
 */
package com.quasanex.app.huov7.model

data class GoodsSearchResultBean(
    var data: GoodsSearchBean
) : BaseModel()
