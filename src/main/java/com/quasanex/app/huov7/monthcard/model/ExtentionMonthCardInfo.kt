/*
 * Both fields default to zero, so an instance can be created with no arguments.
 */
package com.quasanex.app.huov7.monthcard.model

data class ExtentionMonthCardInfo(
        /**
         * 到期时间
         */
        var exprietime: Long = 0,
        /**
         * 是否开通月卡
         */
        var status: Int = 0
)
