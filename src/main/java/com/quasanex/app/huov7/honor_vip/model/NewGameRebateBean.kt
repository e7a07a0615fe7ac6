/*
 * Per-game charge and rebate amounts as floats plus a Long end time; from defaults to 3.
 */
package com.quasanex.app.huov7.honor_vip.model

data class NewGameRebateBean(
        var gameId:Int = 0,
        var gameName:String = "",
        var chargeAmount:Float = 0f,
        var rebateAmount:Float = 0f,
        var icon:String = "",
        var endTime:Long = 0,
        var from:Int = 3
)
