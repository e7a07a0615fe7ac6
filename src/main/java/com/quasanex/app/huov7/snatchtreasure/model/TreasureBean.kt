package com.quasanex.app.huov7.snatchtreasure.model

/**
 * 夺宝模块
 */
data class TreasureBean(
        var id: Long,   //商品id
        var periodId: Long,  //商品期数Id
        var name: String,   //产品名称
        var icon: String,   //图标
        var ticket_price: Int,   //票价
        var buyProcess: String,  //购买进度
        var remainTicket: Long,  //剩余票数
        var totalTicket: Long   //总票数
)
