package com.quasanex.app.huov7.snatchtreasure.model

import java.util.ArrayList

/**
 * 夺宝详情
 */
data class TreasureDetail(
        var id: Long,
        var name: String,
        var icon: String,
        var image: ArrayList<String>,
        var periodId: Long,
        var period: Int,
        var status: Int,
        var statusText: String,
        var totalTicket: Int,
        var remainTicket: Int,
        var ticketList: ArrayList<TreasureCode>,
        var ticketPrice: Int,
        var scoreRemain: Int,
        var limitNum: Int
)
