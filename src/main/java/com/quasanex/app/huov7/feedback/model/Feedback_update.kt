/*
 * Holds one feedback submission with contact and device details, the message text, and the game,
 * small account, server and role it concerns.
 */
package com.quasanex.app.huov7.feedback.model

import com.game.sdk.domain.BaseRequestBean

/**
 * Category and type are plain Int codes, and every field is mutable and non-null.
 */
data class Feedback_update(var category: Int,var type: Int,var phoneVersion: String, var mobile: String,var content: String,var gameId: String,//游戏的ID
                           var gameName: String,//游戏名称
                           var smallAccountId: String,//小号ID
                           var nickname: String,//小号昵称
                           var serverName: String,//服务器
                           var roleName: String ) : BaseRequestBean()//角色名称
