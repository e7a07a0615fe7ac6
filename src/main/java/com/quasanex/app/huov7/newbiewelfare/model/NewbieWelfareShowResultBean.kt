/*
 * Response wrapper with code and msg; data has no default, so every construction must supply it.
 */
package com.quasanex.app.huov7.newbiewelfare.model

data class NewbieWelfareShowResultBean(
    var code: Int = 0,
    var msg: String = "",
    var data: NewbieWelfareShowDataBean
)
