package com.quasanex.app.huov7.shop.model

/**
 * 购买或下架或购买数量更新的同时，通知未完成，已完成数量更新
 */
data class MyDealCountEvent(
        // 在售中数量
        var sellCount: Int = 0,

        // 交易中数量
        var buyCount: Int = 0
)
