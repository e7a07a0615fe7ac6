/*
 * Request data carrying lastId and limit on top of BaseRequestBean; neither has a default.
 */
package com.quasanex.app.huov7.smallaccountrecycle.model

import com.game.sdk.domain.BaseRequestBean

data class RollBackGameListRequestBean(
        var lastId: Long,
        var limit: Int
) : BaseRequestBean()
