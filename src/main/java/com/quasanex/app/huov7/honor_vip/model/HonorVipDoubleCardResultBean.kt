/*
 * Holds VIP level, monthly card status and a DoubleCardBean list, all defaulted.
 */
package com.quasanex.app.huov7.honor_vip.model

data class HonorVipDoubleCardResultBean(
    var currentVipLevel: Int = 0,
    var monthlyCardStatus: Int = 0,
    var list: ArrayList<DoubleCardBean> = ArrayList()
)
