package com.quasanex.app.huov7.model

/**
 * 更新评论数量
 */
class CommentCountUpdateEvent
