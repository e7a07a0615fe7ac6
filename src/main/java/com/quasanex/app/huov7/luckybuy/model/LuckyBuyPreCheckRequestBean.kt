/*
 * Request bean extending BaseRequestBean with one goodsId field, zero by default.
 */
package com.quasanex.app.huov7.luckybuy.model

import com.game.sdk.domain.BaseRequestBean

data class LuckyBuyPreCheckRequestBean(
    var goodsId: Int = 0
) : BaseRequestBean()
