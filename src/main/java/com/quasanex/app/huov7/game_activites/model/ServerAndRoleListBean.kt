/*
 * Groups RoleBean entries under one server name, with a new empty list by default.
 */
package com.quasanex.app.huov7.game_activites.model

data class ServerAndRoleListBean(var serverName:String="",var roleInfoList:ArrayList<RoleBean> = arrayListOf())
