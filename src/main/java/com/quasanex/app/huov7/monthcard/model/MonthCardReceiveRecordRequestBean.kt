package com.quasanex.app.huov7.monthcard.model

import com.game.sdk.domain.BaseRequestBean

/**
 *Describe: com.quasanex.app.huov7.monthcard.model
 */
data class MonthCardReceiveRecordRequestBean(
        var lastId: Long,        //0.没有ID
        var limit: Int           //一次拉取个数
): BaseRequestBean()
