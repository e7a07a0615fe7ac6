package com.quasanex.app.huov7.smallaccountrecycle.model

import com.game.sdk.domain.BaseRequestBean

/**
 * 账号回收记录
 */
data class RecycleRecordRequestBean(

    var type: Int = 0 // 类型不传-全部 0-回收费用 1-充值费用
):BaseRequestBean()
