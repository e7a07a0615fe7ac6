package com.quasanex.app.huov7.model

import java.util.ArrayList

/**
 * 福利兑换记录
 */
data class WelfareExchangeRecordResultBean (var lastId: Long, var list: List<WelfareExchangeRecordBean> = ArrayList())
