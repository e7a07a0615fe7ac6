/*
 * Carries a trailer's video address and cover image, both defaulting to empty strings.
 */
package com.quasanex.app.huov7.model

data class NewGameVideoBean(
        var videoUrl: String = "",
        var videoCoverImage: String = ""
)
