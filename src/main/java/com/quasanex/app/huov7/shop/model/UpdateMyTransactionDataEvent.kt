package com.quasanex.app.huov7.shop.model

/**
 * 刷新我的交易
 */
class UpdateMyTransactionDataEvent
