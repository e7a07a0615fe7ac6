/*
 * Extends BaseRequestBean with two mutable strings: a gift code and a card id.
 */
package com.quasanex.app.huov7.newusergift.model

import com.game.sdk.domain.BaseRequestBean

data class GetGiftBean(var giftCode: String, var cardId: String) : BaseRequestBean()
