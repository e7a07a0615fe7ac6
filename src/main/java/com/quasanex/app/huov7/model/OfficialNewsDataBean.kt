/*
 * Pairs a count with a list of news posts, empty by default.
 */
package com.quasanex.app.huov7.model

data class OfficialNewsDataBean(
        var count : Int = 0,
        var list :MutableList<OfficialNewsBean> = mutableListOf()
)
