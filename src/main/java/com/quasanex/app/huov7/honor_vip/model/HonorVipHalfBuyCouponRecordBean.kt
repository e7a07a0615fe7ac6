/*
 * One HalfBuy coupon record; all fields default to zero, allowing no-argument construction.
 */
package com.quasanex.app.huov7.honor_vip.model

data class HonorVipHalfBuyCouponRecordBean(
    var id: Long = 0, //记录Id
    var amount: Int = 0, //    代金券的金额
    var buyNum: Int = 0, //    最大购买数量
    var createTime: Long = 0,
)
