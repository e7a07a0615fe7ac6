package com.quasanex.app.huov7.newusergift.model

import java.util.ArrayList

/**
 * 查询礼包的返回数据
 */
data class CheckGiftListResultBean (
        var list: ArrayList<CheckGiftResultBean>
)
