/*
 * Request bean pairing a game id with a game account id, both sent as strings and extending
 * BaseRequestBean.
 */
package com.quasanex.app.huov7.smallaccountrecycle.model

import com.game.sdk.domain.BaseRequestBean

data class SwitchGameCommitRequestBean(
    /**desc:id*/
    var game_id: String,

    /**desc:游戏账号*/
    var mg_mem_id: String
) : BaseRequestBean()
