/*
 * Pairs an order id with its amount; neither field has a default.
 */
package com.quasanex.app.huov7.game_activites.model

data class SingleRechargeOrderConfirmEvent(
    var orderId: Long,
    var amount: Float,
)
