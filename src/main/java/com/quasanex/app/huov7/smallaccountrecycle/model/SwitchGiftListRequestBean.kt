package com.quasanex.app.huov7.smallaccountrecycle.model

import com.game.sdk.domain.BaseRequestBean

/**
 * 赠送礼包列表
 */
data class SwitchGiftListRequestBean(
        var game_id: String
): BaseRequestBean()
