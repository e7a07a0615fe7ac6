package com.quasanex.app.huov7.model

/**
 *
 * @ClassName:      CommentScoreDetailBean
 * @Description:     评论统计
 */

data class CommentScoreDetailBean(var score: Int, var percent: Float)
