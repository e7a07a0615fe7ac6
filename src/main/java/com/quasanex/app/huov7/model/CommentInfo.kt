package com.quasanex.app.huov7.model

/**
 *
 * @ClassName:      CommentInfo
 * @Description:     评论权限
 */

data class CommentInfo(var isAllowComment: Boolean = false, var msg: String = "")
