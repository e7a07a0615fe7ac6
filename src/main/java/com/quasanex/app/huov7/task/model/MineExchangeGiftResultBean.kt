package com.quasanex.app.huov7.task.model

import java.util.ArrayList

/**
 * 兑换礼包
 */
data class MineExchangeGiftResultBean(var lastId: Long = 0,//最后一个礼包记录标识
                                      var list: ArrayList<MineExchangeGiftBean> = ArrayList()
)
