package com.quasanex.app.huov7.shop.model

/**
 * 售卖信息更新
 */
data class MySellUpdateEvent(
        // sell：在售中 1.售卖中 2.已下架
        // buy：交易中
        var status: Int = 0
)
