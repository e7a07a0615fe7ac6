package com.quasanex.app.huov7.model

/**
 * 滑动点击事件
 */
data class OpenDrawerEvent(var position : Int = 0)
