/*
 * Request body that adds a single Int day to BaseRequestBean.
 */
package com.quasanex.app.huov7.newusergift.model

import com.game.sdk.domain.BaseRequestBean

data class GuideTaskRequestBean(var day:Int) : BaseRequestBean()
