package com.quasanex.app.huov7.vip.model

import java.io.Serializable

/**
 * 类的介绍：用户扩展信息
 */

data class ExtentionVipInfo(var vipStatus: Int, var vipLevel: Int, var isYearVip: Boolean, var expireTime: Long): Serializable
