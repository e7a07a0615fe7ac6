/*
 * Carries one period id; data class equality compares only periodId.
 */
package com.quasanex.app.huov7.snatchtreasure.model

data class RefreshDetailEvent(var periodId: Long)
