/*
 * Describes one recommended game; every parameter has a default, so a no-argument constructor
 * exists for building empty instances.
 */
package com.quasanex.app.huov7.model

data class NewGameRecommendBean(var id: Int = 0,
                                var name: String = "",
                                var icon: String = "",
                                var playerCount: Int = 0,
                                var score: String = "",
                                var newRecmdImage: String = "",
                                var gameClassifyList: MutableList<String> = ArrayList(),
                                var fineTag: String = "") {
}
