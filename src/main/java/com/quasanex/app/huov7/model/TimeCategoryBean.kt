/*
 * Holds a time label, position, selection flag and day string. Every property has a default, so it
 * can be built with no arguments.
 */
package com.quasanex.app.huov7.model

data class TimeCategoryBean(var time:String="",
                            var position:Int=0,
                            var selected:Boolean = false,
                            var day:String = ""
)
