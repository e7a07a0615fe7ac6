package com.quasanex.app.huov7.model

/**
 * All fields default to zero or empty, so an instance can be built with none of them given.
 */
data class NewGameInfoDataBean(
    var postid : Int = 0, // 文章id
    var app_id : Int = 0, // 游戏id
    var post_title : String = "", // 标题
    var post_content : String = "", // 内容
    var post_modified : Long = 0, // 发布时间
    var post_type : Int = 0, // 资讯类型
    var name : String = "", // 游戏名称
    var picture : String = ""
)
