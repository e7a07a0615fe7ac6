/*
 * Adds a required gameId and giftId to BaseRequestBean's fields.
 */
package com.quasanex.app.huov7.model

import com.game.sdk.domain.BaseRequestBean

data class GetAccountListRequest(var gameId : String,
                                 var giftId : String) : BaseRequestBean()
