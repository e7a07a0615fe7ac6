package com.quasanex.app.huov7.model

/**
 * 即将开服列表
 */
data class FutureOpenServerBean(
    var title:String = "即将开服",
    var games:List<StartServerGameBean> = ArrayList()
)
