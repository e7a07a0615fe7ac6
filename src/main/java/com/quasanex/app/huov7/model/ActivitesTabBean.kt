/*
 * Holds a title, text and a required id; title and text default to empty strings.
 */
package com.quasanex.app.huov7.model

data class ActivitesTabBean(var title:String="",var text:String="",var id:Int)
