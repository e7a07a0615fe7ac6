/*
 * Pairs a string id with a display name, both empty by default.
 */
package com.quasanex.app.huov7.game_activites.model

data class ApplySelectItemBean (var id:String="",var name:String="")
