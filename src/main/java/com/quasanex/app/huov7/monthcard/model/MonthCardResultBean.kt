package com.quasanex.app.huov7.monthcard.model

import com.quasanex.app.huov7.model.BaseModel

/**
 *Describe: com.quasanex.app.huov7.monthcard.model 普通用户-我的月卡
 */
data class MonthCardResultBean (
        var data: MonthCardDataBean
): BaseModel()
