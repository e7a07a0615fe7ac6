/*
 * Request bean holding the id of the video to like.
 */
package com.quasanex.app.huov7.video.model

import com.game.sdk.domain.BaseRequestBean

data class VideoLikeRequestBean(val videoId:String) : BaseRequestBean()
