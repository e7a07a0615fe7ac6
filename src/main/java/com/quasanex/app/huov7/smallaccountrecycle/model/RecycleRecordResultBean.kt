package com.quasanex.app.huov7.smallaccountrecycle.model

/**
 * 账号回收列表
 */
data class RecycleRecordResultBean(
    var list: MutableList<RecycleRecordItemBean> = mutableListOf()//回收账号列表
)
