/*
 * Request carrying one Long id, which defaults to 0 when not given, on top of the shared base
 * request.
 */
package com.quasanex.app.huov7.smallaccountrecycle.model

import com.game.sdk.domain.BaseRequestBean

data class AccountRedeemRequestBean(var id: Long = 0) : BaseRequestBean() {

}
