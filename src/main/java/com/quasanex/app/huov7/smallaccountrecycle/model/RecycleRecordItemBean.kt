package com.quasanex.app.huov7.smallaccountrecycle.model

/**
 * 账号回收列表item
 */
data class RecycleRecordItemBean(

    var recycleId: Long = 0L,//回收的id
    var recycleAmount: Float = 0f,//回收金额
    var icon: String = "",//游戏或平台icon
    var classify: Int = 0,// 分类 0-单机 1-网游 2-平台
    var gamename: String = "",//游戏或平台的名字
    var nickname: String = "",//游戏朋友昵称
    var createTime: Long = 0L,//时间
    var updateTime: Long = 0L//时间
)
