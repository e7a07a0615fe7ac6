package com.quasanex.app.huov7.model

/**
 * A banner or text advert. type "1" opens url as a web page, "2" the game with id target,
 * "3" the gift with id target.
 */
data class AdImage(
    var name: String = "",
    var image: String = "",
    var type: String = "",
    var url: String = "",
    var target: String = ""
)
