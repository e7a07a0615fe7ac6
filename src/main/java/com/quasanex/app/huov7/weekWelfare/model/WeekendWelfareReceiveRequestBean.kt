/*
 * Carries the stage code that picks which benefit to claim; it defaults to 0.
 */
package com.quasanex.app.huov7.weekWelfare.model

import com.game.sdk.domain.BaseRequestBean

class WeekendWelfareReceiveRequestBean : BaseRequestBean {

    var stage: Int = 0// 1 VIP 2超级会员 3月度卡 4平台币
    constructor(stage: Int = 0) {
        this.stage = stage
    }
}
