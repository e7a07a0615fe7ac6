/*
 * Wraps one VipInfoBean payload with code and msg strings; data is non-null.
 */
package com.quasanex.app.huov7.vip.model

data class VipInfoDataBean(
        var code: String,
        var msg: String,
        var data: VipInfoBean
)
