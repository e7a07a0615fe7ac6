package com.quasanex.app.huov7.honor_vip.model

/**
 * 首冲List的Item
 */
data class HonorVipNewGameRebateRecordBean(
        // 记录Id
        var id: Long = 0L,
        // 首冲后领取时间
        var receiveTime: Long = 0L,
        // 游戏名称
        var gameName: String = "",
        // 充值金额
        var chargeAmount: Float = 0F,
        // 返利金额
        var rebateAmount: Float = 4.2f

)
