/*
 * One double-card record; all fields default to zero, allowing no-argument construction.
 */
package com.quasanex.app.huov7.honor_vip.model

data class HonorVipDoubleCardRecordBean(
    var id: Long = 0, //记录Id
    var type: Int = 0, //    0-充值双倍    1-抽奖双倍
    var number: Int = 0, //    双倍抽奖次数
    var createTime: Long = 0,
)
