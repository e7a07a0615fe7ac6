/*
 * Request body carrying the reply text and the feedback thread it answers.
 */
package com.quasanex.app.huov7.feedback.model

import com.game.sdk.domain.BaseRequestBean

data class FeedbackReplyRequestBean(
    var feedbackId: String = "",
    var content: String = ""
):BaseRequestBean()
