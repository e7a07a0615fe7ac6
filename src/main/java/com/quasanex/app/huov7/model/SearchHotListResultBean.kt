/*
 * The list reference is fixed as val, but its SearchHotBean items can still be added or removed.
 */
package com.quasanex.app.huov7.model

data class SearchHotListResultBean(

        val data:MutableList<SearchHotBean> = mutableListOf()
)
    : BaseModel()
