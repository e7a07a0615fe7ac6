/*
 * Request bean that adds an order id to BaseRequestBean's inherited fields.
 */
package com.quasanex.app.huov7.vip.model

import com.game.sdk.domain.BaseRequestBean

data class VipOrderInfoRequestBean(var orderId: String) : BaseRequestBean()
