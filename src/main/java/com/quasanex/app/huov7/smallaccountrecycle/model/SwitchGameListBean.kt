/*
 * Game entry with id, ordering, source, name, icon, player count, type lists and score, passable
 * between Android components as a Parcelable.
 */
package com.quasanex.app.huov7.smallaccountrecycle.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class SwitchGameListBean(
    var id: Int,
    var game_id: Int,
    var listorder: Int,
    var from: Int,

    var gameName: String,
    var icon: String,

    //热玩人数
    var playerCount: Int,
    var gameTypeList: ArrayList<String>,
    //游戏类型（角色扮演）
    var type: ArrayList<Game_type>,
    //游戏的评分 综合得分
    var score: String,
    //评分的人次
    var scoredCount: Int
) : Parcelable
