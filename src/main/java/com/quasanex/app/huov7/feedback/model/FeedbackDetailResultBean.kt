/*
 * Pairs a thread's required opening entry with its replies, which are empty by default.
 */
package com.quasanex.app.huov7.feedback.model

import java.util.ArrayList

data class FeedbackDetailResultBean(
    var feedbackTitle: FeedbackDetailItemBean,
    var feedbackReplyList: ArrayList<FeedbackDetailItemBean> = arrayListOf()
)
