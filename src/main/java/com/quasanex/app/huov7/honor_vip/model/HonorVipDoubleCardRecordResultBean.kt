/*
 * Pairs a lastId with double-card records; defaults are zero and an empty list.
 */
package com.quasanex.app.huov7.honor_vip.model

data class HonorVipDoubleCardRecordResultBean(
    var lastId: Long = 0,
    var list: ArrayList<HonorVipDoubleCardRecordBean> = ArrayList()
)
