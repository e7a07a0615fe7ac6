package com.quasanex.app.huov7.model

import com.game.sdk.domain.BaseRequestBean

/**
 * Body of score/buy: the id of the score goods to exchange.
 */
data class ScoreExchangeRequestBean(var id: Int = 0) : BaseRequestBean()
