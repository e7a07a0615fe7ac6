/*
 * Outcome of a newbie gift claim; the CDK code defaults to empty.
 */
package com.quasanex.app.huov7.newbiewelfare.model

data class NewbieGetResultBean(
    var isSuccess: Boolean,//是否成功领取了新手礼包
    var cdkCode: String = ""//成功领取礼包cdk
)
