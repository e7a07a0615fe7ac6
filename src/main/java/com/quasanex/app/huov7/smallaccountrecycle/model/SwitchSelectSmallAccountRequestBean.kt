/*
 * Request sending one game_id, built on the SDK's BaseRequestBean.
 */
package com.quasanex.app.huov7.smallaccountrecycle.model

import com.game.sdk.domain.BaseRequestBean

data class SwitchSelectSmallAccountRequestBean(var game_id: Int
) : BaseRequestBean()
