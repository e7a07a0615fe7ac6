/*
 * Activity entry with an id, a name, and a validType that defaults to 2.
 */
package com.quasanex.app.huov7.model

data class GameHistroyActivityBean(var id :Int = 0,var name:String = "",var validType:Int = 2)
