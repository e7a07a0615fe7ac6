package com.quasanex.app.huov7.shop.model

/**
 * 小号出售成功，关闭监听事件
 */
class SellSmallAccountSuccessEvent
