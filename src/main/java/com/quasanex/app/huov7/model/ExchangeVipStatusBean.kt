/*
 * Pairs an integer status with a message, defaulting to zero and empty.
 */
package com.quasanex.app.huov7.model

data class ExchangeVipStatusBean(
    var status:Int = 0,
    var msg:String = ""
)
