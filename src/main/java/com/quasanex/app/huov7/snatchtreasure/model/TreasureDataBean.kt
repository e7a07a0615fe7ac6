package com.quasanex.app.huov7.snatchtreasure.model

import java.util.ArrayList

/**
 * 夺宝数据返回类
 */

data class TreasureDataBean(
        var lastId: Long,   //最后一条记录的id
        var list: ArrayList<TreasureBean>
)
