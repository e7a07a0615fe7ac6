/*
 * BaseModel response carrying the unpaid order details as required data.
 */
package com.quasanex.app.huov7.shop.model

import com.quasanex.app.huov7.model.BaseModel

data class UnpaidOrderResultBean(
        var data: UnpaidOrderDataBean
): BaseModel()
