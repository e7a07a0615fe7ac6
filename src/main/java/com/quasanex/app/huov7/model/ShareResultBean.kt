/*
 * Every share field is text with an empty default, counts such as sharetotal and memcnt included,
 * so readers parse numbers themselves; data itself may be null.
 */
package com.quasanex.app.huov7.model

/**
 * Answer of share/detail and share/video: what to share and the invite statistics.
 */
data class ShareResultBean(var data: DateBean? = null) : BaseModel() {

    data class DateBean(
        var shareid: String = "",
        var title: String = "",
        var sharetext: String = "",
        var url: String = "",
        var shareRegulation: String = "",
        var sharetotal: String = "",
        var memcnt: String = ""
    )
}
