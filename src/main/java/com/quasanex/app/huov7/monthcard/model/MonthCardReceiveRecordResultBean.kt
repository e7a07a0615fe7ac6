package com.quasanex.app.huov7.monthcard.model

import java.util.ArrayList

/**
 *Describe: com.quasanex.app.huov7.monthcard.model
 */
data class MonthCardReceiveRecordResultBean(
        var lastId: Long = 0,
        var list: ArrayList<MonthCardReceiveRecordBean>
)
