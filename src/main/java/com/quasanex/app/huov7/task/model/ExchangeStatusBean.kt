package com.quasanex.app.huov7.task.model

/**
 * description:兑换限时折扣正确状态Bean
 */
data class ExchangeStatusBean(
        var statusCode: String = ""
)
