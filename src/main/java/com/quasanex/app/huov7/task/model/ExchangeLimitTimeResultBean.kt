/*
 * Pairs a code and message with exchange data, which has no default.
 */
package com.quasanex.app.huov7.task.model

data class ExchangeLimitTimeResultBean(
        var code: String = "",
        var msg: String = "",
        var data: ExchangeLimitTimeDataBean
)
