package com.quasanex.app.huov7.snatchtreasure.model

/**
 * Result of a completed purchase; ticketList holds the codes issued, and nothing here enforces
 * that its size equals ticketCount.
 */
data class BuySuccessInfo(
        var id: Long,//商品id
        var productName: String,//商品名称
        var period: Int,//期数
        var ticketCount: Int,//购买数量
        var buyTime: String,//购买时间
        var ticketList: ArrayList<TreasureCode>)//夺宝码列表
