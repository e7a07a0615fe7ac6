package com.quasanex.app.huov7.shop.model

/**
 * 评论成功后，通过此事件通知【交易中】或【已出售】界面进行刷新数据
 */
class TransactionClickEvent
