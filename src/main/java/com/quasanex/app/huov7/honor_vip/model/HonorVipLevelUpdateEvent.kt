package com.quasanex.app.huov7.honor_vip.model

/**
 * vip等级更新事件
 */
data class HonorVipLevelUpdateEvent(
        var level: Int = 0
)
