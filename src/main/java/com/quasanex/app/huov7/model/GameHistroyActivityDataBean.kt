/*
 * Holds activity entries with a lastId; the defaults are zero and an empty list.
 */
package com.quasanex.app.huov7.model

data class GameHistroyActivityDataBean(var lastId :Int = 0,var list:MutableList<GameHistroyActivityBean> = ArrayList())
