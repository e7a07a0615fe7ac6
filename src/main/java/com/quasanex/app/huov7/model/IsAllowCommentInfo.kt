/*
 * Wraps one CommentInfo, which defaults to a newly constructed CommentInfo.
 */
package com.quasanex.app.huov7.model

data class IsAllowCommentInfo(var commentInfo: CommentInfo = CommentInfo()) {

}
