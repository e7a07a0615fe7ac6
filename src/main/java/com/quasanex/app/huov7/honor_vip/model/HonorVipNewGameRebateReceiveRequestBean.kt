package com.quasanex.app.huov7.honor_vip.model

import com.game.sdk.domain.BaseRequestBean

/**
 * 新游返利领取请求
 */
data class HonorVipNewGameRebateReceiveRequestBean(
        var gameId: Int = 0,
        var rebateAmount: Float = 0F
):BaseRequestBean()
