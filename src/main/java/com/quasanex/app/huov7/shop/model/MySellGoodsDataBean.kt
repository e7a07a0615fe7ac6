/*
 * One page of goods; lastId is the cursor for loading more.
 */
package com.quasanex.app.huov7.shop.model

data class MySellGoodsDataBean (
        val lastId: String = "", //下一页，最后一个加载更多id
        val list: List<GoodsModelNew> = ArrayList(),

        //享受折扣、最高返利
        var dataStatistics: Any
)
