/*
 * Holds one growth log entry: its time as a string, experience amount and remark.
 */
package com.quasanex.app.huov7.vip.model

data class VipGrowthDetailBean (
        //日志id
        var id: Long,
        var growTime: String,
        var experience: Int,
        var remark: String
)
