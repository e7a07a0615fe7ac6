/*
 * One record entry with product fields, period, total and remaining tickets, draw time, and a
 * numeric status with its text.
 */
package com.quasanex.app.huov7.snatchtreasure.model

data class SnatchTreasureRecord(var id: Long, var productId: Long, var icon: String, var name: String, var periodId: Long,
                           var period: Int, var ticketCount: Int, var lotteryTime: Long, var buyProcess: String,
                           var totalTicket: Int, var remainTicket: Int, var status: Int, var statusText: String)
