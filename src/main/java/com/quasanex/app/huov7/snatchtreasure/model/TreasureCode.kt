package com.quasanex.app.huov7.snatchtreasure.model

/**
 * 夺宝码model
 */

data class TreasureCode(
        var id: Long,   //ID
        var productId: Long,   //商品Id
        var memId: Long,   //用户ID
        var ticket: String,   //彩票码
        var period: Int,   //本期
        var periodId: Long,   //期数ID
        var buyTime: Long,   //购买时间
        var createTime: Long   //创建时间
)
