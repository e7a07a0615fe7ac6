package com.quasanex.app.huov7.video.model

/**
 *关闭视频评论弹框
 */
class CloseVideoCommentDialogEvent
