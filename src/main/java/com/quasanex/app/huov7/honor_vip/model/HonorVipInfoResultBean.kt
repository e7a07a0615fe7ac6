package com.quasanex.app.huov7.honor_vip.model

/**
 * 接口返回结果
 */
data class HonorVipInfoResultBean(
        //VIP详情
        var memVipInfo: MemVipInfoBean,
        //个人中心特权徽章是否显示
        var privilegeBadgeIsShow : PrivilegeBadgeIsShowBean,
        //vip活动
        var vipActivityInfo : VipActivityInfoBean,
        //玩家平台客服
        var customerServiceLink : String = "",
        //VIP专属客服
        var vipCustomerServiceLink : String = "",
        //用户信息
        var memInfo: MemInfoBean
)
