/*
 * Holds a mutable list of barrage strings, wrapped by DanmakuResultBean.
 */
package com.quasanex.app.huov7.video.model

data class DanmakuBean(var barrageList:ArrayList<String>)
