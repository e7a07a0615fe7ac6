package com.quasanex.app.huov7.game_activites.model

/**
 *
 *申领记录列表更新事件
 *
 */
class ApplyListUpdateEvent {
}
