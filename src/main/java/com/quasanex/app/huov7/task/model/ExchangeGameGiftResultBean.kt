package com.quasanex.app.huov7.task.model

/**
 * 积分兑换游戏礼包列表返回值
 */
data class ExchangeGameGiftResultBean(
    var code: String = "",
    var msg: String = "",
    var data: ExchangeGameGiftDataBean
)
