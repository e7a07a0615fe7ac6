/*
 * Holds one game's display data (names, images, video, player and booking counts, labels, timing
 * and online flags) as a plain mutable record with no logic of its own.
 */
package com.quasanex.app.huov7.model

/**
 * issueTime is the only field without a default, so every construction must pass it. Equality and
 * hash codes use all fields, so changing any var after storing the object in a hash-based
 * collection alters its hash.
 */
data class NewGameModel(
    var id: String="",
    var gameId: String="",
    var name: String="",
    var isReservation: Boolean=false,
    var icon: String="",
    var playerCount: Int=0,//在玩人数
    var gameLabelList: List<GameBean.TypeBean> = mutableListOf(),
    var gameClassifyList: MutableList<String> = mutableListOf(),
    var size: String="",
    var fineTag: String="",
    var vipLabel: String="",
    var score: String="",
    var videoUrl: String="",
    var videoDesc: String="",
    var videoCoverImage: String="",
    var previewImage: String="",
    var badge: String="",

    var issueTime: Long,//发售时间
    var prebookCount: Int=0,//预约人数
    var ranking: Int=0,
    var isShowTime: Boolean =false,
    var updateTime: Long=0,

    var isOnline: Boolean=true,//是否上线
    var isShowSimpleView: Boolean =false,

    var backgroundImage: String="",
    var description: String=""
)
