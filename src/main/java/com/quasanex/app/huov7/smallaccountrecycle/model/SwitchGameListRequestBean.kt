/*
 * Paging request: page is a Long page number and limit is the page size.
 */
package com.quasanex.app.huov7.smallaccountrecycle.model

import com.game.sdk.domain.BaseRequestBean

data class SwitchGameListRequestBean(
    var page: Long,

    var limit: Int
) : BaseRequestBean()
