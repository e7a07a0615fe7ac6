/*
 * Holds one gift query item as a pair of type and remark strings.
 */
package com.quasanex.app.huov7.newusergift.model

data class CheckGiftResultBean(
        var type: String,
        var remark: String
)
