/*
 * The status defaults to zero, but score has no default, so every construction must supply it.
 */
package com.quasanex.app.huov7.model

data class SiginResultNewBean(
        var status:Int = 0,
        var score:String
)
