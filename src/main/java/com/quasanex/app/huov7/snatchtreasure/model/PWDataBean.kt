/*
 * Holds a list of PastWinnerBean entries together with a lastId value.
 */
package com.quasanex.app.huov7.snatchtreasure.model

data class PWDataBean(
        var lastId: Long,
        var list: ArrayList<PastWinnerBean>)
