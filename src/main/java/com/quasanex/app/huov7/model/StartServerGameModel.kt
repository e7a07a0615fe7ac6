/*
 * Pairs a count with a list of StartServerGame; both start empty.
 */
package com.quasanex.app.huov7.model

data class StartServerGameModel(var count: Int = 0,
                                var list: MutableList<StartServerGame> = mutableListOf())
