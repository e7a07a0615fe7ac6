/*
 * Query fields for recharge orders by activity, member and date, extending BaseRequestBean.
 */
package com.quasanex.app.huov7.game_activites.model

import com.game.sdk.domain.BaseRequestBean

data class SingleRechargeOrderRequestBean(
    var activityId:Long=0,
    var mgMemId:Long=0,
    var date:String="", // 查询时间
):BaseRequestBean()
