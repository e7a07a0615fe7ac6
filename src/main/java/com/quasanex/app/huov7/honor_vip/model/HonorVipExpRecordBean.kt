/*
 * One experience-change record; numbers default to zero and remark to empty text.
 */
package com.quasanex.app.huov7.honor_vip.model

data class HonorVipExpRecordBean(
    var id: Long = 0, //记录Id
    var experienceValue: Int = 0, //    变更的经验值
    var remark: String = "", //    原因说明
    var createTime: Long = 0,
)
