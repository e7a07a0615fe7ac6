package com.quasanex.app.huov7.vip.model

import java.util.ArrayList

/**
 * 类的介绍：购买记录返回Bean
 */

data class VipBuyRecordDataBean(var lastId: Long,
                                var list: ArrayList<VipBuyRecordBean>){
}
