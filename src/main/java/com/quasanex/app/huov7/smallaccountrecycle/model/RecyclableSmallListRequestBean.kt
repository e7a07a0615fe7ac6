/*
 * Request carrying a required game_id String, with no default, on top of the base request.
 */
package com.quasanex.app.huov7.smallaccountrecycle.model

import com.game.sdk.domain.BaseRequestBean

data class RecyclableSmallListRequestBean(var game_id: String) : BaseRequestBean() {

}
