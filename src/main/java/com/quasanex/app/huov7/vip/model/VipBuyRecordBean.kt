package com.quasanex.app.huov7.vip.model

/**
 * 类的介绍：购买记录Bean
 */

data class VipBuyRecordBean(var id: Long = 0,//记录ID
                            var vipCardTypeText: String,//开通项目
                            var realPrice: Double,//开通金额
                            var payway: String,//购买方式
                            var paywayText: String,//购买方式
                            var buyTime: String,//购买时间
                            var expireTime: String,//过期时间
                            var days: Int//天数
){
}
