/*
 * Holds one lucky-buy participation entry; LuckyBuyRecordResultBean collects these entries into a
 * list.
 */
package com.quasanex.app.huov7.luckybuy.model

/**
 * Only gameId has a default (0), so callers may omit it; every other field must be passed to the
 * constructor.
 */
data class LuckyBuyRecordBean(var mg_mem_id: String,//参与用户ID
                              var price: String,//抵扣金额
                              var gameName: String,//游戏名称
                              var icon: String,//游戏图标
                              var serverName: String,//游戏区服
                              var createTime: Long,//参与时间
                              var classify: Int,
                              var gameId: Long = 0) {


}
