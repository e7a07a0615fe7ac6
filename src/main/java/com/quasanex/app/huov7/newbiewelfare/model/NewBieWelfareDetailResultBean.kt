/*
 * Wraps the welfare detail with a response code and message; data has no default value.
 */
package com.quasanex.app.huov7.newbiewelfare.model

data class NewBieWelfareDetailResultBean(
    var code: Int = 0,
    var msg: String = "",
    var data: NewBieWelfareDetailBean)
