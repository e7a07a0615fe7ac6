/*
 * Request body with a product id, a period id and a purchase count, built on BaseRequestBean.
 */
package com.quasanex.app.huov7.snatchtreasure.model

import com.game.sdk.domain.BaseRequestBean

data class BuyTreasureRequestBean(
        var id: Long,   //商品id
        var periodId: Long,
        var count: Int
) : BaseRequestBean()
