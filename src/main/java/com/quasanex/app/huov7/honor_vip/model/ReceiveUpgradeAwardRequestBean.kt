/*
 * Request holding only a level; data-class equality and copy cover level alone, not inherited
 * BaseRequestBean state.
 */
package com.quasanex.app.huov7.honor_vip.model

import com.game.sdk.domain.BaseRequestBean

data class ReceiveUpgradeAwardRequestBean(
        var level:Int = 0
): BaseRequestBean()
