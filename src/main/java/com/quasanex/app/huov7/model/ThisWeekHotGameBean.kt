package com.quasanex.app.huov7.model

//本周热门
data class ThisWeekHotGameBean(
        var title:String = "本周热门",
        var weekHotGameBean: List<List<GameBean>> = mutableListOf())
