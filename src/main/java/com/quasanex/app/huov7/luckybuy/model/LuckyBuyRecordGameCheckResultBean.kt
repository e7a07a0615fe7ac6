/*
 * Wraps a LuckyBuyRecordStatus as the data payload of a BaseModel response.
 */
package com.quasanex.app.huov7.luckybuy.model

import com.quasanex.app.huov7.model.BaseModel

data class LuckyBuyRecordGameCheckResultBean(var data: LuckyBuyRecordStatus) : BaseModel() {
}
