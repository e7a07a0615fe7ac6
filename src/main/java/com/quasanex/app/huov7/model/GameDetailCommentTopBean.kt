/*
 * Holds the header data for a game's comment section: average score, rating count, per-star
 * details, answer count, official news, and the game's name and id.
 */
package com.quasanex.app.huov7.model

/**
 * Every field has a default, so the no-argument constructor yields zero scores and empty lists.
 */
data class GameDetailCommentTopBean(var score: Float = 0f,//评分
                                    var scoreCount: Int = 0,//评价人数
                                    var scoreDetails: MutableList<CommentScoreDetailBean> = ArrayList(),//五张星对应的详情
                                    var answerCount: Int = 0,//答题回复数
                                    var officialNewsList: MutableList<OfficialNewsBean> = ArrayList(),//官方资讯
                                    var gameName: String = "",//游戏的名称
                                    var gameId: String = ""//游戏id
)
