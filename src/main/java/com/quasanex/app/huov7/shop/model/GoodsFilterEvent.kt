/*
 * Holds three filter strings that default to empty, compared by value as a data class.
 */
package com.quasanex.app.huov7.shop.model

data class GoodsFilterEvent(val minPrice: String = "", val maxPrice: String = "", val typeId: String = "")
