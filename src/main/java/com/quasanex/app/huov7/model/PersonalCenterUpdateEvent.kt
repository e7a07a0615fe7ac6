package com.quasanex.app.huov7.model

/**
 * 个人中心界面刷新事件
 *
 */

class PersonalCenterUpdateEvent {
}
