package com.quasanex.app.huov7.model

/**
 * 游戏问题反馈，评论成功更新问答列表数据
 */
class ConsultQuestionUpdateEvent
