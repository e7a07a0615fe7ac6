package com.quasanex.app.huov7.task.model

/**
 * description:限时兑换首页状态Bean
 */
data class ExchangeLimitTimeBean(
        //兑换商品id
        var goodsId: Long = 0,
        //有效天数
        var validDays: Int = 0,
        //折扣id
        var couponId: Long = 0,
        var couponBatchCode: String = "",
        //代金券总额(分)
        var amount: Int = 0,
        //满减
        var withAmount: Int = 0,
        //用户已兑换数量
        var memTookNum: Int = 0,
        //最多可兑换数量
        var takeNumLimit: Int = 0,
        //所需狐币
        var price: Int = 0,
        //剩余时间
        var remainMillisecond: Long = 0,
        //已抢到数量
        var tookNum: Int = 0,
        //总数量
        var totalNum: Int = 0,
        //--------额外属性---------
        //能否兑换
        var isCanTook: Boolean = true
)
