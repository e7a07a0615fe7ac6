/*
 * Request bean that adds a single integer type field to BaseRequestBean.
 */
package com.quasanex.app.huov7.vip.model

import com.game.sdk.domain.BaseRequestBean

data class VipTransformRequestBean(
        var type: Int
) : BaseRequestBean()
