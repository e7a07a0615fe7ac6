/*
 * Groups GreetGiftCoupon entries with a display count and a welfare total, all optional.
 */
package com.quasanex.app.huov7.model

data class GreetGiftBean(
    var count: Int = 0,//控制显示多少个
    var welfareAmount: Int = 0,//福利总数
    var list: MutableList<GreetGiftCoupon> = mutableListOf()
)
