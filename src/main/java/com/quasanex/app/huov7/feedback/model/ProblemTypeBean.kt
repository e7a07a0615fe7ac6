/*
 * Holds a problem category's id, description text and a mutable selection flag.
 */
package com.quasanex.app.huov7.feedback.model

data class ProblemTypeBean(var id: Int = 0,
                           var des: String = "",
                           var selected: Boolean = false)
