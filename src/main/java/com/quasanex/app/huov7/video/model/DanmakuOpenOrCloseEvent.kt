package com.quasanex.app.huov7.video.model

/**
 *isOpen 弹幕是否打开，true打开，false关闭
 * tag，请求弹幕的填写的tag
 */
data class DanmakuOpenOrCloseEvent(val isOpen: Boolean,val tag:String)
