/*
 * Request bean adding only one read-only lastId string to BaseRequestBean.
 */
package com.quasanex.app.huov7.model

import com.game.sdk.domain.BaseRequestBean

data class AppHuodongRequestBean(val lastId: String) : BaseRequestBean()
