/*
 * Event carrying a game type id and name, both empty by default.
 */
package com.quasanex.app.huov7.luckybuy.model

data class LuckyBuyGameTypeFilterEvent(
    var typeId: String = "",
    var typeName: String = "",
)
