package com.quasanex.app.huov7.model

/**
 * 游戏平台活动
 */
data class GameActivityBean(
    var id:Int = 0,
    var name:String = "",
    var startTime:Long = 0L,
    var validType:Int = 2
)
