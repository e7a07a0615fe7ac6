package com.quasanex.app.huov7.honor_vip.model

import java.util.ArrayList

/**
 *
 * 荣耀会员周卡bean
 */
data class HonorVipWeekendCouponResultBean(var couponInfoList: ArrayList<CouponInfoBean> = arrayListOf(),
                                           var weekPeriodStr: String = "",
                                           var currentVipLevel: Int = 0,
                                           var isTook: Boolean = false,
                                           var isWeekend: Boolean = false)
