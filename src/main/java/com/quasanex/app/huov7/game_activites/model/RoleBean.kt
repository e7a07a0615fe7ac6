/*
 * Pairs a role id with its name, both empty strings by default.
 */
package com.quasanex.app.huov7.game_activites.model

data class RoleBean(
var roleId:String="",
var roleName:String=""
)
