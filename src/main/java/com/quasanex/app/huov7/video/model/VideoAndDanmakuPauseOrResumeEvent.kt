package com.quasanex.app.huov7.video.model

/**
 *是否暂停video和弹幕
 * videoPosition 被操作的VideoView在RecyclerView中的position
 * pagePosition vp下，RecyclerView在VideoPageAdapter的position
 */
data class VideoAndDanmakuPauseOrResumeEvent(val isPause: Boolean,val videoPosition: Int,val pagePosition:Int)
