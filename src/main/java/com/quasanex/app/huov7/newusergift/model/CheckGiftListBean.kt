package com.quasanex.app.huov7.newusergift.model

import com.game.sdk.domain.BaseRequestBean

/**
 * 查询礼包的请求参数
 */
data class CheckGiftListBean(
        var giftCode: String
):BaseRequestBean()
