/*
 * Pairs a lastId with HalfBuy coupon records; defaults are zero and an empty list.
 */
package com.quasanex.app.huov7.honor_vip.model

data class HonorVipHalfBuyCouponRecordResultBean(
    var lastId: Long = 0,
    var list: ArrayList<HonorVipHalfBuyCouponRecordBean> = ArrayList()
)
