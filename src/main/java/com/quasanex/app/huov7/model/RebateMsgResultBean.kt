/*
 * Extends BaseModel with a required data field of type AdImageKeyBean.
 */
package com.quasanex.app.huov7.model

data class RebateMsgResultBean(
        var data : AdImageKeyBean
) : BaseModel()
