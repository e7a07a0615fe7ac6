/*
 * Mutable state for one lottery entry, with a default on every field so a no-argument instance is
 * valid; type starts at 1, other numbers at 0.
 */
package com.quasanex.app.huov7.honor_vip.model

data class EverydayLotteryBean(
        var name: String = "",
        var iconUrl: String = "",
        var desc: String = "",
        var remainCount: Int = 0,
        var isSelected: Boolean = false,
        var itemIsClicked: Boolean = false,
        var type: Int = 1,
        var index: Int = 0,
        var currentLevel: Int = 0
)
