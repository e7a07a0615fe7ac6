package com.quasanex.app.huov7.activitesGiftBag.model

import java.util.ArrayList

/**
 * Only the two tag lists have defaults, so every other field must be passed; isTook uses 0 for not
 * taken, 1 for taken.
 */
data class GameGiftBagBean(
        var cardId: Int,//礼包序列号
        var gameName: String,//游戏名称
        var content: String,//礼包描述
        var useDesc: String,//使用说明
        var icon: String,//游戏icon
        var cardName: String,//礼包名称
        var gameId: String,//游戏id
        var isTook: Int,//是否已领取0未领取1已领取
        var cdk: String,
        var gameClassifyList: ArrayList<String> = arrayListOf(),//游戏分类
        var gameLabelList: List<String> = arrayListOf(),//游戏标签
        var playerCount: Int//已领取玩家人数
)
