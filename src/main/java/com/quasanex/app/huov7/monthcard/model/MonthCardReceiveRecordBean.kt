package com.quasanex.app.huov7.monthcard.model

/**
 *Describe: com.quasanex.app.huov7.monthcard.model 月卡领取记录
 */
data class MonthCardReceiveRecordBean (
        var mid: Int,      //月卡发放表ID
        var receive_time: Long,    //领取时间
        var type: Int,      //1月光卡，2星光卡
        var amount: Float     //极币

)
