/*
 * Nulls stop at data and its list: count and every NewsBean field default to 0 or empty text.
 * createTime needs multiplying by 1000 for millisecond clocks.
 */
package com.quasanex.app.huov7.model

/**
 * Answer of news/activityNewsList: one page of the app's activity news; count is the total.
 */
data class NewsListBean(var data: DataBean? = null) : BaseModel() {

    data class DataBean(
        var count: Int = 0,
        var list: MutableList<NewsBean>? = null
    )

    /**
     * One news entry; createTime is unix seconds.
     */
    data class NewsBean(
        var id: String = "",
        var title: String = "",
        var image: String = "",
        var url: String = "",
        var createTime: Long = 0L
    )
}
