package com.quasanex.app.huov7.smallaccountrecycle.model

import com.game.sdk.domain.BaseRequestBean

/**
 * 兑换赠送礼包
 */
data class SwitchGiftRequestBean(
        var giftId: String
): BaseRequestBean()
