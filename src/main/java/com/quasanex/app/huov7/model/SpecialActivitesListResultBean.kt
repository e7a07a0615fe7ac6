/*
 * Wraps the list of activity groups in a BaseModel response; the list defaults to empty.
 */
package com.quasanex.app.huov7.model

data class SpecialActivitesListResultBean(
        var data: MutableList<SpecialActivitesListDataBean> = arrayListOf()
) : BaseModel()
