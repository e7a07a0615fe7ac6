package com.quasanex.app.huov7.honor_vip.model

import java.util.ArrayList

/**
 * 荣耀会员升级优惠券礼包bean
 */
data class HonorVipUpgradeAwardResultBean(var couponInfoList: ArrayList<CouponInfoBean> = arrayListOf(),
                                          var currentVipLevel: Int = 0,
                                          var buttonShowLevel: Int = 0,
                                          var canTook: Boolean = false)
