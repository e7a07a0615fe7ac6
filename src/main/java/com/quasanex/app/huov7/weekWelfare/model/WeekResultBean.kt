/*
 * Wraps one WeekDataBean in data, on top of BaseModel.
 */
package com.quasanex.app.huov7.weekWelfare.model

import com.quasanex.app.huov7.model.BaseModel

data class WeekResultBean(
    var data: WeekDataBean
) : BaseModel()
