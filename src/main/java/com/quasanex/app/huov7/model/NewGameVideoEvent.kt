package com.quasanex.app.huov7.model

/**
 * <pre>
 * desc   : 视频播放/暂停 事件
 * </pre>
 */
data class NewGameVideoEvent(var isPause: Boolean)
