/*
 * Describes one small account by its ID and nickname, plus the server names and role names listed
 * for it.
 */
package com.quasanex.app.huov7.feedback.model

import java.util.ArrayList

/**
 * serverList and roleList are separate lists, and nothing here links a server to a role.
 */
data class Game_account_list_bean(var smallAccountId: String,//小号ID
                           var nickname: String,//小号昵称
                           var serverList: ArrayList<String>,
                           var roleList:ArrayList<String>
                          )
