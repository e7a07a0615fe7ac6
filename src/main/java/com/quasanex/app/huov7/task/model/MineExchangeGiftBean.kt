package com.quasanex.app.huov7.task.model

import java.io.Serializable

/**
 * 兑换的礼包
 */
data class MineExchangeGiftBean(
                                 var id: Long = 0,
                                 var gameName: String = "",
                                 var gameIcon: String = "",
                                 var giftName: String = "",//	礼包名称
                                 var code: String = "",//礼包码
                                 var content: String = "",//	兑换链接
                                 var useDesc: String = "",//	使用指引
                                 var createTime: Long = 0
) : Serializable
