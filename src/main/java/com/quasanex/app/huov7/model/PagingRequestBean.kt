package com.quasanex.app.huov7.model

import com.game.sdk.domain.BaseRequestBean

/**
 * 分页请求参数
 */
data class PagingRequestBean(
    /**
     * 被查ID
     */
    var lastId: Long,

    /**
     * 每页条数
     */
    var limit: Int
) : BaseRequestBean()
