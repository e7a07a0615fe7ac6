/*
 * Holds a page of purchase records with the id of its last entry; list has no default and must
 * always be passed.
 */
package com.quasanex.app.huov7.monthcard.model

import java.util.ArrayList

data class MonthCardBuyRecordResultBean(

        /**
         * 最后一条数据的id
         */
        var lastId: Long = 0,

        var list: ArrayList<MonthCardBuyRecordBean>
)
