/*
 * Carries an updated mobile number as one mutable string that defaults to empty.
 */
package com.quasanex.app.huov7.model

data class UpdateMobileEvent(
    /** 手机号 */
    var mobile: String = ""
)
