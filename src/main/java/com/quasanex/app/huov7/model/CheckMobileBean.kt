package com.quasanex.app.huov7.model

/**
 * 用户手机
 */
data class CheckMobileBean(var mobile: String = ""):OptStatusBean()
