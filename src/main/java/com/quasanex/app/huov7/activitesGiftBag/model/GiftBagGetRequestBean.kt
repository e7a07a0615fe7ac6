/*
 * Request bean that adds one gift bag's cardId, as a String, to BaseRequestBean.
 */
package com.quasanex.app.huov7.activitesGiftBag.model

import com.game.sdk.domain.BaseRequestBean

data class GiftBagGetRequestBean(
    var cardId: String
) : BaseRequestBean()
