/*
 * Pairs the isShow and tookNum values with a WelfareInfoData that must be supplied.
 */
package com.quasanex.app.huov7.model

data class GreetGiftData(
    var isShow: Boolean = false, //是否弹窗显示
    var tookNum: Int = 0,  //是否领取过
    val welfareInfo: WelfareInfoData
)
