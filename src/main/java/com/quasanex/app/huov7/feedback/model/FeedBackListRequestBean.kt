/*
 * Extends BaseRequestBean with a Long lastId and an Int limit, both required.
 */
package com.quasanex.app.huov7.feedback.model

import com.game.sdk.domain.BaseRequestBean

data class FeedBackListRequestBean(var lastId:Long,
                                    var limit:Int): BaseRequestBean()
