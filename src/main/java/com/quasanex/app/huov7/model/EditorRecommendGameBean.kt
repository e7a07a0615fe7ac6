package com.quasanex.app.huov7.model

/**
 * 小编推荐游戏
 */
data class EditorRecommendGameBean(
        /**
         * 标题
         */
        var title:String = "小编推荐",
        /**
         * 游戏列表
         */
        var games:List<GameBean> = ArrayList()
)
