package com.quasanex.app.huov7.olduser_recurrence.model

/**
 * type selects the icon and unit suffix in OldUserWelfareAdapter.
 */
data class OldUserWelfareBean(
    //类型(1:积分 2:VIP天数 3:省钱卡 4:元代金券)
    var type:Int = 0,
    //数值
    var count:Int = 0
)
