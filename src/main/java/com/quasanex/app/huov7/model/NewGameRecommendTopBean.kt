/*
 * Wraps a mutable list of recommended games, empty by default.
 */
package com.quasanex.app.huov7.model

data class NewGameRecommendTopBean(var recommendBeans: MutableList<NewGameRecommendBean> = ArrayList()){
}
