/*
 * Extends BaseRequestBean with one String feedbackId, which has a default.
 */
package com.quasanex.app.huov7.feedback.model

import com.game.sdk.domain.BaseRequestBean

data class FeedbackDeleteRequestBean(
    var feedbackId: String = ""
) : BaseRequestBean()
