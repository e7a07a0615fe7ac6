package com.quasanex.app.huov7.honor_vip.model

import com.game.sdk.domain.BaseRequestBean

/**
 * 购买双倍卡
 */
data class HonorVipBuyDoubleCardRequestBean(
        //购买的卡片类型
 var cardType: Int = 0
) : BaseRequestBean()
