package com.quasanex.app.huov7.monthcard.model

import com.game.sdk.domain.BaseRequestBean

/**
 *Describe: com.quasanex.app.huov7.monthcard.model 普通用户领取月星卡极币
 */
data class MonthCardReceiveRequestBean (
        var cardType:Int = 0   //1.月光卡 2.星光卡
): BaseRequestBean(){

}
