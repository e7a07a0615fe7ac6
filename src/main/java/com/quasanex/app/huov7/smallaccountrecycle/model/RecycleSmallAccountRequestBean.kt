package com.quasanex.app.huov7.smallaccountrecycle.model

import com.game.sdk.domain.BaseRequestBean

/**
 * 账号回收
 */
data class RecycleSmallAccountRequestBean(

    var game_id: Long = 0L,//游戏id
    var mg_mem_id: Long = 0L//游戏账号id
):BaseRequestBean()
