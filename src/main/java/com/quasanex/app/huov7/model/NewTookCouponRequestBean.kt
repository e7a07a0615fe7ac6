package com.quasanex.app.huov7.model

import com.game.sdk.domain.BaseRequestBean

/**
 * 领取劵
 *
 */
data class NewTookCouponRequestBean(
    var mgMemId :String = "", //玩币大玩家id
    var couponBatchCode :String = "", //劵标识
    var couponId :String = "", //劵标识
):BaseRequestBean()
