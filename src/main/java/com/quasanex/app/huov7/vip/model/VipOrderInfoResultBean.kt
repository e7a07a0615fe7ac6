package com.quasanex.app.huov7.vip.model

import java.io.Serializable

/**
 * 订单信息
 */
data class VipOrderInfoResultBean(
        var status: Int,
        var productName: String,
        var buyTime: String,
        var validityDate: String
) : Serializable
