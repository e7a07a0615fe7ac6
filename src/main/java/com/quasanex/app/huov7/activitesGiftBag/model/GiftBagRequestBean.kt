/*
 * Request bean that adds an integer status and a cdk string to BaseRequestBean.
 */
package com.quasanex.app.huov7.activitesGiftBag.model

import com.game.sdk.domain.BaseRequestBean

data class GiftBagRequestBean(
    var status: Int,
    var cdk: String

) : BaseRequestBean()
