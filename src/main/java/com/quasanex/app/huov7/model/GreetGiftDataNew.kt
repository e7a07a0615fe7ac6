/*
 * Mirrors GreetGiftData, except that welfareInfo is a coupon list that starts out empty.
 */
package com.quasanex.app.huov7.model

data class GreetGiftDataNew(
    var isShow: Boolean = false, //是否弹窗显示
    var tookNum: Int = 0,  //是否领取过
    val welfareInfo: MutableList<GreetGiftCoupon> = mutableListOf()
)
