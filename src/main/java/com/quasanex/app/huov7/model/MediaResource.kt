package com.quasanex.app.huov7.model

import java.io.Serializable

/**
 * A picture (type 1) or video (type 2) of a game or comment; passed to the media viewer in an
 * Intent, hence Serializable.
 */
data class MediaResource(var url: String = "", var type: Int = 0) : Serializable
