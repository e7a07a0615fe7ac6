package com.quasanex.app.huov7.snatchtreasure.model

import com.quasanex.app.huov7.model.BaseModel

// 宝箱详情请求数据
data class TreasureDetailBean(var data : TreasureDetail) : BaseModel()
