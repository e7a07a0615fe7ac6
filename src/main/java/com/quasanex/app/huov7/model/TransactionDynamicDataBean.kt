/*
 * Holds immutable GoodsModelNew items plus a lastId value, defaulting to zero and an empty list.
 */
package com.quasanex.app.huov7.model

import com.quasanex.app.huov7.shop.model.GoodsModelNew

import java.util.ArrayList

data class TransactionDynamicDataBean(
    val lastId: Long = 0,
    val list: List<GoodsModelNew> = ArrayList()
)
