/*
 * Request data with a lastId and a limit, built on BaseRequestBean.
 */
package com.quasanex.app.huov7.vip.model

import com.game.sdk.domain.BaseRequestBean

data class VipGrowthDetailRequestBean (
        var lastId: Long,
        var limit: Int
): BaseRequestBean()
