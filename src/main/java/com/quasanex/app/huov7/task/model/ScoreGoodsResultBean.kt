/*
 * Wraps the goods answer under data: the count and the ScoreGoodsBean list, which is null when
 * absent.
 */
package com.quasanex.app.huov7.task.model

import com.quasanex.app.huov7.model.BaseModel

/**
 * Answer of score/goodsList; count is the total.
 */
data class ScoreGoodsResultBean(var data: DataBean? = null) : BaseModel() {

    data class DataBean(
        var count: Int = 0,
        var list: MutableList<ScoreGoodsBean>? = null
    )
}
