/*
 * One past period's winner: period, draw time, ticket string, member details and ticket count.
 */
package com.quasanex.app.huov7.snatchtreasure.model

data class PastWinnerBean (var id: Long, var period: Int, var lotteryTime: Long,
                           var lotteryTicket: String, var memId: Long, var nickname: String, var avatar: String, var ticketCount: Int)
