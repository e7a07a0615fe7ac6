/*
 * Extends BaseRequestBean with lastId and limit; lastId is a Long, the same type as the result
 * bean's lastId.
 */
package com.quasanex.app.huov7.monthcard.model

import com.game.sdk.domain.BaseRequestBean

data class MonthCardBuyRecordRequestBean(
        var lastId: Long,
        var limit: Int

): BaseRequestBean()
