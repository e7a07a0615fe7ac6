/*
 * Holds one participation record: the member, their avatar and nickname, how many tickets they
 * bought, and when.
 */
package com.quasanex.app.huov7.snatchtreasure.model

data class CurrentParticipationBean(
        var id: Long,   //参与ID
        var memId: Long,    //会员ID
        var avatar: String,
        var nickname: String,   //会员昵称
        var ticketCount: Int,       //购买数量
        var buyTime: String     //购买时间
)
