/*
 * BaseModel result wrapper whose data holds NewGameTrailerDataBean entries, defaulting to an empty
 * list.
 */
package com.quasanex.app.huov7.model

data class NewGameTrailerResultBeanV2(
    var data: List<NewGameTrailerDataBean> = ArrayList()
) : BaseModel()
