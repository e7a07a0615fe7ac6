package com.quasanex.app.huov7.model

import java.util.ArrayList

/**
 * 福利信息实体类
 */

data class WelfareInfoData(var vipDays:Int = 0,//VIP天数
                           var couponList:List<GreetGiftCoupon> = ArrayList(),//新人礼包优惠券
                           var welfareAmount: Int = 0)
