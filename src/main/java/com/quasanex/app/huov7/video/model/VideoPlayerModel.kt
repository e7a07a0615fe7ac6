package com.quasanex.app.huov7.video.model

/**
 *  视频播放参数
 */
data class VideoPlayerModel(val cover:String,val videoUrl:String)
