/*
 * Holds a winner's member id, nickname, avatar and lottery ticket as strings.
 */
package com.quasanex.app.huov7.snatchtreasure.model

data class Winner(
        var memId: String,
        var nickname: String,
        var avatar: String,
        var lotteryTicket: String
)
