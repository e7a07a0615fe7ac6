package com.quasanex.app.huov7.model

/**
 * 修改轮播图停止循环状态
 */
data class BannerStopLoopEvent(val isStop: Boolean)
