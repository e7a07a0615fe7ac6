/*
 * Holds a code, a message and one HuodongNoticeBean as data, each with a default value.
 */
package com.quasanex.app.huov7.model

data class HuodongNoticeResultBean(var code: Int = 0,
                                   var msg: String = "",
                                   var data: HuodongNoticeBean = HuodongNoticeBean()) {

}
