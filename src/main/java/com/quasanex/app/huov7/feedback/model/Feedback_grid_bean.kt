package com.quasanex.app.huov7.feedback.model

/**
 * One feedback type of the type grid; isStatus is true for the selected one.
 */
data class Feedback_grid_bean(
    var title: String = "",
    var isStatus: Boolean = false,
    var id: Int = 0
)
