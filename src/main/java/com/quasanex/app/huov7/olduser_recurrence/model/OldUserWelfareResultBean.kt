/*
 * Pairs a day count with a gift; both have defaults, so no arguments are needed.
 */
package com.quasanex.app.huov7.olduser_recurrence.model

data class OldUserWelfareResultBean(
    //天数
    var days:Int = 0,
    //礼包
    var gift:OldUserGiftBean = OldUserGiftBean()
)
