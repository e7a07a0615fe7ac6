package com.quasanex.app.huov7.shop.model

import com.quasanex.app.huov7.model.BaseModel

/**
 * 我在售的商品
 */
data class MySellGoodsResultBean(
        val data: MySellGoodsDataBean
): BaseModel()
