/*
 * Request naming a gift by giftId and its game by game_id.
 */
package com.quasanex.app.huov7.smallaccountrecycle.model

import com.game.sdk.domain.BaseRequestBean

data class SwitchGiftUpRequestBean(
        var giftId: String,
        var game_id: String
): BaseRequestBean()
