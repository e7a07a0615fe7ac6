package com.quasanex.app.huov7.honor_vip.model

/**
 * @des 传递事件:更新用户信息
 */
class UserDataUpdateEvent
