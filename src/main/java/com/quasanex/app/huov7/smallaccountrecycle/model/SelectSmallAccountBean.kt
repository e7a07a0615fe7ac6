/*
 * Holds one account's amounts, ids, nickname and isChecked flag, each defaulting to zero, empty or
 * false.
 */
package com.quasanex.app.huov7.smallaccountrecycle.model

data class SelectSmallAccountBean(
        var chargeAmount:Float = 0.0f,
        var recycleAmount:Float = 0.0f,
        var appId:Long = 0,
        var accountId:Long = 0,
        var nickname:String = "",
        var isChecked:Boolean = false
)
