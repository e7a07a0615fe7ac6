/*
 * Data class wrapping one mutable Boolean flag, isDownLoad; equality compares only that flag.
 */
package com.quasanex.app.huov7.coupon.model

data class DownLoadGameEvent(
        var isDownLoad : Boolean
)
