package com.quasanex.app.huov7.vip.model

import com.game.sdk.domain.BaseRequestBean

/**
 * 类的介绍：兑换码
 */

data class VipExchangeRequestBean(var code: String): BaseRequestBean() {
}
