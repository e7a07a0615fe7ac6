package com.quasanex.app.huov7.video.model

/**
 * position 更改的最新视频列表新增数据源的位置
 */
data class MainVideoUpdateEvent(val position:Int)
