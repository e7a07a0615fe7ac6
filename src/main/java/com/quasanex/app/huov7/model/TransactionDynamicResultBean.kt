/*
 * Wraps a required, read-only TransactionDynamicDataBean payload as data in a BaseModel subclass.
 */
package com.quasanex.app.huov7.model

data class TransactionDynamicResultBean(
    val data: TransactionDynamicDataBean
) : BaseModel()
