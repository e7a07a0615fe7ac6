/*
 * Every field has a default, so an empty instance holds count as the text "0", isReceive as 0 and
 * an empty offer list.
 */
package com.quasanex.app.huov7.monthcard.model

import java.util.ArrayList

data class MonthCardDataBean(

        /**
         * 未领取元宝数量
         */
        var count: String = "0",

        /**
         * 今日是否签到(0未签到1已签到)
         */
        var isReceive: Int = 0,

        var list: ArrayList<MonthCardBean> = ArrayList()
)
