/*
 * Holds today's number together with the welfare info whose statuses control claiming.
 */
package com.quasanex.app.huov7.weekWelfare.model

data class WeekDataBean(
    var today: Int,//今天 数字
    var info: WeekInfoBean
)
