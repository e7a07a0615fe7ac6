/*
 * Holds one award record; every field defaults to zero or an empty list.
 */
package com.quasanex.app.huov7.honor_vip.model

data class HonorVipAwardRecordBean(
        var id: Int = 0,//id
        var privilegeType: Int = 0,//特权类型
        var level: Int = 0,//领取等级
        var awardDetail: ArrayList<String> = arrayListOf(),//领取的东西
        var createTime: Long = 0//领取时间
)
