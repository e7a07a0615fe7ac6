/*
 * Request body with lastId as a string and a limit, extending BaseRequestBean.
 */
package com.quasanex.app.huov7.video.model

import com.game.sdk.domain.BaseRequestBean

data class HistoryVideoRequestBean(val lastId: String, val limit: Int) : BaseRequestBean()
