/*
 * Request sending a single id as a string, extending BaseRequestBean.
 */
package com.quasanex.app.huov7.smallaccountrecycle.model

import com.game.sdk.domain.BaseRequestBean

data class SwitchGameRecyclerCommitRequestBean(
    /**desc:id*/
    var id: String
) : BaseRequestBean()
