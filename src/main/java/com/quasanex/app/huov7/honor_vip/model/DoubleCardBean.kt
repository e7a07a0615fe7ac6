package com.quasanex.app.huov7.honor_vip.model

/**
 * Every field has a default, so the bean can be built with no arguments; isChecked defaults to
 * false.
 */
data class DoubleCardBean (
    var type: Int = 0,         //返利倍卡类型 0：待购买次卡。1：待购买月卡
    var multiple: Float = 0F,        //返利倍数
    var price: Float = 0F,           //购买价格
    var originalPrice: Float = 0F,   //原价
    var num: Int = 0,
    var remainingTimes: Int = 0,
    var level: Int = 0,                //等级
    var earn: Float = 0F,           //已返利榜币数 (月卡返利已产生的榜币)
    var ptb: Float = 0F,            //乘服务幸运抽奖获得的榜币数
    var curLevel: Int = 0,
    var openStatus: Int = 0,            //开启状态 0 未开启 1开启
    var isChecked: Boolean = false,

    )
