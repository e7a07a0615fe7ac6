/*
 * Wraps record entries in a mutable list that starts empty unless one is supplied.
 */
package com.quasanex.app.huov7.smallaccountrecycle.model

data class RecycleSwitchRecordResultBean(
        var list:MutableList<RecycleSwitchRecordItemBean> = mutableListOf()
)
