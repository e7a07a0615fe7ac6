package com.quasanex.app.huov7.shop.model

import com.game.sdk.domain.BaseRequestBean

/**
 * 我在售的商品、我的交易
 */
data class MySellGoodsRequestBean(
        /**
         * 最后一个加载更多id
         */
        var lastId: String = "0",

        /**
         * 记录数
         */
        var limit: Int = 0,

        /**
         *  状态：1.售卖中 2.已下架 3.待发货 4.已转移资产 5.提交信息 6.已完成 7.已失败 8.售后
         */
        var status: Int = 0
): BaseRequestBean()
