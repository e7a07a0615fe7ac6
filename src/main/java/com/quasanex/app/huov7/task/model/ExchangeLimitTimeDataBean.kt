/*
 * Holds the limited-time exchange items as a list, empty by default.
 */
package com.quasanex.app.huov7.task.model

import java.util.ArrayList

data class ExchangeLimitTimeDataBean(
        var list: ArrayList<ExchangeLimitTimeBean> = arrayListOf()
)
