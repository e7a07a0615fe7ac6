/*
 * Unpaid order details; every field defaults to empty or zero.
 */
package com.quasanex.app.huov7.shop.model

data class UnpaidOrderDataBean(
        // 订单号
        var orderId: String = "",
        // id
        var accountDealId: Int = 0,
        // 账单生成创建时间
        var createTime: Long = 0
)
