/*
 * Wraps award records with a lastId; defaults are zero and empty.
 */
package com.quasanex.app.huov7.honor_vip.model

data class HonorVipAwardRecordResultBean(
        var lastId: Long = 0,
        var list: ArrayList<HonorVipAwardRecordBean> = arrayListOf()
)
