package com.quasanex.app.huov7.honor_vip.model

import com.game.sdk.domain.BaseRequestBean

/**
 *
 * 荣耀会员滚动动态请求
 */
data class LastIdRequestBean(var lastId: Long = 0,var limit:Int=0) : BaseRequestBean()
