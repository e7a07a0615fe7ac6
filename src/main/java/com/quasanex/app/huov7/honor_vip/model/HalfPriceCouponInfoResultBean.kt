package com.quasanex.app.huov7.honor_vip.model

/**
 * 获查看半价卡券信息
 */
data class HalfPriceCouponInfoResultBean(

        var couponList: ArrayList<HalfPriceCouponBean> = arrayListOf(),
        //日期字符串
        var weekPeriodStr: String = "",
        //vip等级
        var currentVipLevel: Int = 0,
        //剩余的购买半价卡券的次数
        var remainBuyCouponTimes: Int = 0

)
