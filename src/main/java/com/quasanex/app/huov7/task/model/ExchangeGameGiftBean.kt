package com.quasanex.app.huov7.task.model

/**
 * 用于积分兑换游戏礼包列表返回值
 */
data class ExchangeGameGiftBean(
    var goodsId: Long = 0,
    var goodsName: String = "",
    var icon: String = "",
    var gameId: String = "",
    var gameName: String = "",
    var price: Int = 0,//兑换价格
    var remain: Int = 0,//剩余兑换名额
    var content: String = "",
    var useDesc: String = "",
    var isTook: Int = 0

)
