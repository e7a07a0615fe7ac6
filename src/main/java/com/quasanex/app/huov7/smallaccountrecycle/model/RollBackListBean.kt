/*
 * Holds one list entry; all six values are required, with chargeAmountTotal kept as a String.
 */
package com.quasanex.app.huov7.smallaccountrecycle.model

data class RollBackListBean(
        var game_id:Int,
        var num:Int,
        var chargeAmountTotal:String,
        var classify:Int,
        var gameName:String,
        var icon:String
)
