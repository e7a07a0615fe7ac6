/*
 * Wraps a list of platform activity entries, empty when none is given.
 */
package com.quasanex.app.huov7.model

data class GameActivityDataBean(
    var list:List<GameActivityBean> = ArrayList()
)
