/*
 * Request bean that adds one id string, empty by default, to BaseRequestBean.
 */
package com.quasanex.app.huov7.model

import com.game.sdk.domain.BaseRequestBean

data class WebRequestBean(var id: String = "") : BaseRequestBean()
