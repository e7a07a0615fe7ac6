/*
 * Extends BaseRequestBean with one mutable task code string.
 */
package com.quasanex.app.huov7.newusergift.model

import com.game.sdk.domain.BaseRequestBean

data class GetScoreBean(var taskCode: String) : BaseRequestBean()
