/*
 * Sell category entry; id defaults to -1 when none is given.
 */
package com.quasanex.app.huov7.shop.model

data class SellTypeBean(
        var id:Int = -1,
        var name:String="",
        var count:Int = 0,
        var sort:Int = 0
)
