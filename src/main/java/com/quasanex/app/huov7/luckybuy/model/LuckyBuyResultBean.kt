/*
 * Wraps a LuckyBuyDataBean as the data payload of a BaseModel response.
 */
package com.quasanex.app.huov7.luckybuy.model

import com.quasanex.app.huov7.model.BaseModel

data class LuckyBuyResultBean(var data: LuckyBuyDataBean) : BaseModel() {


}
