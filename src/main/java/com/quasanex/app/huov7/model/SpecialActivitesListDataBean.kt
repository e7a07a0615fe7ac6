/*
 * Holds one titled group of activity games; blowPosition has no default, so every constructor call
 * must pass it.
 */
package com.quasanex.app.huov7.model

data class SpecialActivitesListDataBean(
        var title: String = "",
        var blowPosition: Int,
        var list: MutableList<SpecialActivitesGameBean> = arrayListOf()
)
