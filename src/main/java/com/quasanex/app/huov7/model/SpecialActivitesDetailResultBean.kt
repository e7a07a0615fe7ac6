/*
 * Extends BaseModel with a replaceable list of SpecialChildGirdCellBean that starts empty.
 */
package com.quasanex.app.huov7.model

data class SpecialActivitesDetailResultBean(

        var data:MutableList<SpecialChildGirdCellBean> = mutableListOf()
)
    : BaseModel()
