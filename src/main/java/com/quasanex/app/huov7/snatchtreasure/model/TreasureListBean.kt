package com.quasanex.app.huov7.snatchtreasure.model

import com.quasanex.app.huov7.model.BaseModel

/**
 * 此为活动列表返回对应的数据
 */
data class TreasureListBean(var data : TreasureDataBean) : BaseModel()
