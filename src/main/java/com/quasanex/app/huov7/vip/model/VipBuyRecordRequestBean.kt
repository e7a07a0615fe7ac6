package com.quasanex.app.huov7.vip.model

import com.game.sdk.domain.BaseRequestBean

/**
 * 类的介绍：购买记录
 */

data class VipBuyRecordRequestBean(var lastId: Long,
                                   var limit: Int): BaseRequestBean(){
}
