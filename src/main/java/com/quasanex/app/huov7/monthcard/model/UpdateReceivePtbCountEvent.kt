package com.quasanex.app.huov7.monthcard.model

/**
 *Describe: com.quasanex.app.huov7.monthcard.model 更新月、星卡领取极币数量
 */
data class UpdateReceivePtbCountEvent(
        var cardType:Int = 0,           //1.月光卡 2.星光卡
        var ptbCount:Float = 0f,
        var isChecked:Boolean = false   //选中状态
)
