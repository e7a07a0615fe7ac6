package com.quasanex.app.huov7.honor_vip.model

import java.util.ArrayList

/**
 * 首冲List真实需要的数据
 */
data class HonorVipNewGameRebateRecordResultBean(
        // 最后一条记录Id
        var lastId: Long = 0L,
        // 首冲集合
        var list: ArrayList<HonorVipNewGameRebateRecordBean> = arrayListOf()

)
