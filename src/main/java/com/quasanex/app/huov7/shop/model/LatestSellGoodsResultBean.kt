/*
 * Wraps a list of GoodsModelNew items that defaults to an empty list, on top of BaseModel.
 */
package com.quasanex.app.huov7.shop.model

import com.quasanex.app.huov7.model.BaseModel

data class LatestSellGoodsResultBean(val data:List<GoodsModelNew> = mutableListOf()):BaseModel()
