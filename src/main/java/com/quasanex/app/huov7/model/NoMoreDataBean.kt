package com.quasanex.app.huov7.model

/**
 * 无更多内容提示
 */
data class NoMoreDataBean(var text : String = "我是有底线的")
