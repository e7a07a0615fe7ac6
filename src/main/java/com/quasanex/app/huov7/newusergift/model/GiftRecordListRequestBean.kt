package com.quasanex.app.huov7.newusergift.model

import com.game.sdk.domain.BaseRequestBean

/**
 * lastId 底部传0, 上拉传上一次返回数据的 lastId
 * limit  请求数量
 */
data class GiftRecordListRequestBean(var lastId:Long, var limit:Int):BaseRequestBean()
