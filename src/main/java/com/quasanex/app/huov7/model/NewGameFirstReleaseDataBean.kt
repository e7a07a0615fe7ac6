package com.quasanex.app.huov7.model

import java.util.ArrayList

/**
 * Every field except video has a default, so video must always be passed when building this bean;
 * showDivider and isRecent are display state, not game data.
 */
data  class NewGameFirstReleaseDataBean(
     var id : String = "", // id编号
     var name : String = "", // 游戏名称
     var icon : String = "", // 游戏图标
     var gameIssueTime : Long = 0, // 游戏更新时间戳
     var playerCount : Int = 0, // 在玩用户数
     var gameClassifyList : List<String> = ArrayList(), // 游戏标签列表
     var size : String = "", // 游戏包大小

     // 活动信息为1标签：参与有礼, 活动信息为2标签：活动进行中
     var isactivity: Int = 0, // 是否有活动
     var is_video: Int = 0, // 是否有视频
     var video: NewGameVideoBean,

     var showDivider: Boolean = true, //是否显示分割线

     var isRecent: Boolean=false,
 )
