/*
 * Pairs an int status with couponInfo; both lack defaults, so callers must supply them.
 */
package com.quasanex.app.huov7.task.model

data class GetEasterEggResultBean(
    var status: Int, //是否领取失败
    var couponInfo: EasterEggBean
)
