/*
 * Extends BaseModel with a reassignable list of CommentScoreDetailBean that starts empty.
 */
package com.quasanex.app.huov7.model

data class ScoreDetailResultBean(

        var data:MutableList<CommentScoreDetailBean> = mutableListOf()
)
    : BaseModel()
