/*
 * Pairs a lastId with experience records; defaults are zero and an empty list.
 */
package com.quasanex.app.huov7.honor_vip.model

data class HonorVipExpRecordResultBean(
    var lastId: Long = 0,
    var list: ArrayList<HonorVipExpRecordBean> = ArrayList()
)
