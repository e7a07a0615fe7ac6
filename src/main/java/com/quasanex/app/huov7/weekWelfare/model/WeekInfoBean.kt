/*
 * Groups the claim statuses for the vip, monthlyCard and gloryVip benefits.
 */
package com.quasanex.app.huov7.weekWelfare.model

data class WeekInfoBean(
    var vip: WeekVipBean,//vip
    var monthlyCard: WeekMonthCardBean,//月卡
    var gloryVip: WeekGloryVipBean// 荣耀会员
)
