/*
 * Six-field mutable record; every field has a default, which allows a no-argument constructor.
 */
package com.quasanex.app.huov7.feedback.model

data class FeedbackBean(
    var id: Int = 0,
    var typeText: String = "",
    var content: String = "",
    var updateTime: Long = 0,
    var hasNews: Int = 0,
    var status: Int = 0
)
