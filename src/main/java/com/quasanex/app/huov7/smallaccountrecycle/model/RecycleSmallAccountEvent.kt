package com.quasanex.app.huov7.smallaccountrecycle.model

/**
 * 售卖小号成功后的通知事件
 */
class RecycleSmallAccountEvent
