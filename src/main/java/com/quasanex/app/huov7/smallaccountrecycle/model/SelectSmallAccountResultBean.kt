package com.quasanex.app.huov7.smallaccountrecycle.model

/**
 * desc   : 账号列表的返回实体
 */
data class SelectSmallAccountResultBean (
    var list: List<SelectSmallAccountBean> = ArrayList()
)
