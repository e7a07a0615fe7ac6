/*
 * Event payload with title, description and time; every field has a default, so it can be built
 * with no arguments.
 */
package com.quasanex.app.huov7.model

data class AddRemindEvent(var title:String = "",var des:String = "",var time:Long = 0)
