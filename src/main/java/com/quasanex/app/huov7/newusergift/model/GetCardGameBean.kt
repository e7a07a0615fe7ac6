/*
 * Adds one mutable card id string to the fields of BaseRequestBean.
 */
package com.quasanex.app.huov7.newusergift.model

import com.game.sdk.domain.BaseRequestBean

data class GetCardGameBean(var cardId: String) : BaseRequestBean()
