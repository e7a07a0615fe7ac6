/*
 * Reply to a feedback submission: a status flag and the feedback ID.
 */
package com.quasanex.app.huov7.feedback.model

data class Feedback_update_result(var status: Int,var feedbackId: String )//成功失败标识
