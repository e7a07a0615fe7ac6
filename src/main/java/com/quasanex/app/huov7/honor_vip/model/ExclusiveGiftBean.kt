/*
 * Holds one gift entry's game id, name, icon and count, all defaulted.
 */
package com.quasanex.app.huov7.honor_vip.model

data class ExclusiveGiftBean(
        var gameId: Int = 0,
        var name: String = "",
        var icon: String = "",
        var giftCount: Int = 0
)
