/*
 * Pairs a section title, which has a fixed default heading, with a list of trailer entries.
 */
package com.quasanex.app.huov7.model

data class NewGameTrailerProviderBean(
        var title: String = "新游预告",
        var games: List<NewGameTrailerDataBean> = ArrayList()
)
