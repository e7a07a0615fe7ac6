/*
 * One prize record entry, the element type of HonorVipWinPrizeRecordResultBean's list.
 */
package com.quasanex.app.huov7.honor_vip.model

data class HonorVipWinPrizeRecordBean(var id: Long = 0, var desc: String = "", var createTime: Long = 0)
