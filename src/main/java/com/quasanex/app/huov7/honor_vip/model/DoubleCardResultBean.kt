/*
 * Holds a response's integer code, message and nested data object, all defaulted.
 */
package com.quasanex.app.huov7.honor_vip.model

data class DoubleCardResultBean(
        var code: Int = 0,
        var msg: String = "",
        var data: HonorVipDoubleCardResultBean = HonorVipDoubleCardResultBean()
)
