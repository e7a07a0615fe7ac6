/*
 * Wraps a list of NewGameInfoDataBean items in a BaseModel subclass.
 */
package com.quasanex.app.huov7.model

/**
 * Generated equals, hashCode and copy use only data, not BaseModel fields.
 */
data class NewGameInfoResultBean(
    var data:List<NewGameInfoDataBean>
):BaseModel()
