package com.quasanex.app.huov7.model

/**
 * 福利兑换记录
 */
data class WelfareExchangeRecordBean (var mem_id:String ="",
                                      var code:String ="",
                                      var count:String ="",
                                      var create_time:String ="",
                                      var type:String  = ""
)
