/*
 * Request payload holding one id, which defaults to 0, on top of BaseRequestBean.
 */
package com.quasanex.app.huov7.smallaccountrecycle.model

import com.game.sdk.domain.BaseRequestBean

data class TestRequestBean(
        var id:Long = 0
):BaseRequestBean()
