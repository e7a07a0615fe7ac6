package com.quasanex.app.huov7.luckybuy.model

import com.game.sdk.domain.BaseRequestBean

/**
 * Defaults are priceArea 1, lastId 0 and limit 0 unless the caller overrides them; gameId 0 is every game,
 * typeId "" every game type.
 */
data class LuckyBuyRequestBean(var priceArea: Int = 1, var lastId: Long = 0, var limit: Int = 0, var gameId: Long = 0, var typeId: String = "") : BaseRequestBean() {


}
