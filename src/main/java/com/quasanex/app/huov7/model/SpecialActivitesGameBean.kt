/*
 * Every field can be reassigned; title starts with a fixed non-empty text, while the other three
 * start as empty strings.
 */
package com.quasanex.app.huov7.model

data class SpecialActivitesGameBean(
        var mainTopicId:String = "",
        var title:String = "专题",
        var image:String = "",
        var backgroundColor:String = ""
)
