/*
 * Wraps the gift list carried in ExchangeGameGiftResultBean's data field.
 */
package com.quasanex.app.huov7.task.model

import java.util.ArrayList

/**
 * The list defaults to an empty ArrayList when omitted.
 */
data class ExchangeGameGiftDataBean(
    var list: ArrayList<ExchangeGameGiftBean> = arrayListOf()
)
