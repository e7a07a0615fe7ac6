/*
 * Carries only whether a payment succeeded, as a required mutable Boolean.
 */
package com.quasanex.app.huov7.monthcard.model

data class MonthCardPayResultEvent(
        var isSuccess: Boolean
)
