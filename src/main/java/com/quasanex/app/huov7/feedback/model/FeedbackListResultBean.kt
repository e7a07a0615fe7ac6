/*
 * Wraps a list of FeedbackBean entries, which is empty when none are supplied.
 */
package com.quasanex.app.huov7.feedback.model

import java.util.ArrayList

data class FeedbackListResultBean(
    val list : ArrayList<FeedbackBean> = arrayListOf()
)
