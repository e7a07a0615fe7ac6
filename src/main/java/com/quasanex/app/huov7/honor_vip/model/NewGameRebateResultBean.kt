/*
 * Wraps a list of NewGameRebateBean entries, empty by default rather than null.
 */
package com.quasanex.app.huov7.honor_vip.model

data class NewGameRebateResultBean(
        var list:ArrayList<NewGameRebateBean> = arrayListOf()
)
