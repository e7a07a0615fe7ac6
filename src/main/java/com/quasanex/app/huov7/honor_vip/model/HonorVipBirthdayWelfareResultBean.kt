package com.quasanex.app.huov7.honor_vip.model

/**
 * 生日福利
 */
data class HonorVipBirthdayWelfareResultBean(
        var couponInfoList: ArrayList<CouponInfoBean>,
        //个人vip等级
        var currentVipLevel: Int,

        //实名制
        var isRealName: Boolean = false,

        //是否已领取过
        var isTook: Boolean = false,

        //当前日期
        var currentDate:String = "",

        //生日
        var birthday:String = ""
)
