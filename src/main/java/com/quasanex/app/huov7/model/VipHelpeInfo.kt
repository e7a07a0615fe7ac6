/*
 * Groups the qq and qyqq string lists with the integer qq_type, all mutable.
 */
package com.quasanex.app.huov7.model

data class VipHelpeInfo(
    var qq: ArrayList<String>,
    var qq_type: Int,
    var qyqq: ArrayList<String>
)
