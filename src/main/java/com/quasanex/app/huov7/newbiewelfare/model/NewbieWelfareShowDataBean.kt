/*
 * Holds the isShow flag, false by default, nested in NewbieWelfareShowResultBean.
 */
package com.quasanex.app.huov7.newbiewelfare.model

data class NewbieWelfareShowDataBean(
    var isShow: Boolean = false
)
