/*
 * Holds one record entry; every property has a default, so it can be built without arguments.
 */
package com.quasanex.app.huov7.smallaccountrecycle.model

data class RecycleSwitchRecordItemBean(
        var id:Long = 0,
        var amount:Float = 0f,
        var icon:String = "",
        var classify:Int = 0,
        var gameName:String = "",
        var nickname:String = "",
        var createTime:Long = 0,
        var updateTime:Long = 0
)
