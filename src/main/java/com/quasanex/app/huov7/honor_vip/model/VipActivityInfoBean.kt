/*
 * Carries one VIP activity's image, login setting and target link.
 */
package com.quasanex.app.huov7.honor_vip.model

/**
 * Every property has a default, so Kotlin also generates a no-argument constructor.
 */
data class VipActivityInfoBean(
    var image: String = "",
    var loginRequire: Int = 0,
    var targetUrl: String = "",
    var targetUrlType: Int = 0
)
