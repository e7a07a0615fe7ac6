/*
 * Holds one daily task entry: a code, a remark and an integer status.
 */
package com.quasanex.app.huov7.newusergift.model

data class BigGiftdayListBean (
        var code: String,
        var remark: String,
        var status: Int
)
