/*
 * Wraps one BuySuccessInfo as the data payload of a BaseModel response.
 */
package com.quasanex.app.huov7.snatchtreasure.model

import com.quasanex.app.huov7.model.BaseModel

data class BuySuccessInfoBean(
        var data: BuySuccessInfo):BaseModel()
