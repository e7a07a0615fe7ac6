/*
 * Request object that adds a recharge card id to BaseRequestBean.
 */
package com.quasanex.app.huov7.newbiewelfare.model

import com.game.sdk.domain.BaseRequestBean

data class NewbieRechargeCardRequestBean(
    var cardId: Long = 0//新手充值卡Id
) : BaseRequestBean()
