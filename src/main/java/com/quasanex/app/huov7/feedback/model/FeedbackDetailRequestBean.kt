/*
 * Request body naming which feedback thread to load, extending BaseRequestBean.
 */
package com.quasanex.app.huov7.feedback.model

import com.game.sdk.domain.BaseRequestBean

data class FeedbackDetailRequestBean(
    var feedbackId: String = ""
):BaseRequestBean()
