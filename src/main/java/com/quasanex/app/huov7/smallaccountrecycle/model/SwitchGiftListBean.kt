package com.quasanex.app.huov7.smallaccountrecycle.model

/**
 * One gift entry; isTook is an Int flag, not a Boolean.
 */
data class SwitchGiftListBean (

        var id: Int, //	赠送礼包id
        var total: Int, //	礼包总数量
        var tookNum: Int, //	已兑换礼包数量
        var content: String, //	礼包内容
        var title: String, //	礼包名
        var exchangePrice: Int, //	兑换价值
        var isTook: Int //	用户是否领取过此礼包
)
