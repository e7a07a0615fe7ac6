package com.quasanex.app.huov7.model

/**
 * One tile of the home "king kong" grid: server tiles carry icon/url/id, built-in tiles a local
 * icon resource (icon_local) and a fixed title.
 */
data class KingKongBean(
    var id: String = "",
    var title: String = "",
    var icon: String = "",
    var url: String = "",
    var icon_local: Int = 0
)
