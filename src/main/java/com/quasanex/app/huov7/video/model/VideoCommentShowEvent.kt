/*
 * Event carrying a game id, comment count and tag string.
 */
package com.quasanex.app.huov7.video.model

data class VideoCommentShowEvent(val gameId:String,val commentNum:Int,val tag:String)
