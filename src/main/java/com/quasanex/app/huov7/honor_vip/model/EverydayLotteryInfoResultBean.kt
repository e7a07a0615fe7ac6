/*
 * Pairs two integer counts with a mutable EverydayLotteryBean list that starts empty.
 */
package com.quasanex.app.huov7.honor_vip.model

import java.util.ArrayList

data class EverydayLotteryInfoResultBean(
    var currentVipLevel: Int = 0,
    var remainLotteryTimes: Int = 0,
    var lotteryInfoList: ArrayList<EverydayLotteryBean> = arrayListOf()
)
