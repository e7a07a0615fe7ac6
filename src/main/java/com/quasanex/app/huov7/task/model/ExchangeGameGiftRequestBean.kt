package com.quasanex.app.huov7.task.model

import com.game.sdk.domain.BaseRequestBean

/**
 * 兑换游戏礼包请求参数
 */
data class ExchangeGameGiftRequestBean(
    var goodsId: Long
) : BaseRequestBean()
