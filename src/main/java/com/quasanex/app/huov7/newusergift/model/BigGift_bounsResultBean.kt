package com.quasanex.app.huov7.newusergift.model

/**
 * 领取大额礼包返回
 */
data class BigGift_bounsResultBean(
        var score: String,
        var upPercent: Float
)
