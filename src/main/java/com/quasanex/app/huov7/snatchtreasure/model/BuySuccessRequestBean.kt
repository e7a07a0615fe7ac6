/*
 * Request body pairing a product id with a period id, built on BaseRequestBean.
 */
package com.quasanex.app.huov7.snatchtreasure.model

import com.game.sdk.domain.BaseRequestBean

data class BuySuccessRequestBean(
        var id: Long,   //商品id
        var periodId: Long
) : BaseRequestBean()
