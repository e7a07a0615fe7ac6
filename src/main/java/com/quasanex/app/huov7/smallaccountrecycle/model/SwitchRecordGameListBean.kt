package com.quasanex.app.huov7.smallaccountrecycle.model

//申请记录
data class SwitchRecordGameListBean(
        var transfer_gift_id: Int,
        var game_id: Int,
        var amount: String,
        var type: Int,
        var nickname: String,
        var create_time: Long,
        var giftTitle: String,
        var giftContent: String,
        var gameName: String


)
