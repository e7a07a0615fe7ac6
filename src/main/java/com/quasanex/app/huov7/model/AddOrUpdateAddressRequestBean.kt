/*
 * Request bean carrying mobile, consignee, address and a Long id, built on BaseRequestBean.
 */
package com.quasanex.app.huov7.model

import com.game.sdk.domain.BaseRequestBean

data class AddOrUpdateAddressRequestBean(var mobile:String,var consignee:String,var address:String,var id:Long):BaseRequestBean()
