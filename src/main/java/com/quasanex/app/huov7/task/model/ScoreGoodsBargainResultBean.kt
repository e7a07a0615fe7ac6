/*
 * Wraps the exchange list under data, a nested DataBean whose list is null when absent.
 */
package com.quasanex.app.huov7.task.model

import com.quasanex.app.huov7.model.BaseModel

/**
 * Answer of score/exchangeVipList.
 */
data class ScoreGoodsBargainResultBean(var data: DataBean? = null) : BaseModel() {

    data class DataBean(var list: MutableList<ScoreGoodsBargainBean>? = null)
}
