package com.quasanex.app.huov7.model

/**
 * 查看升级状态
 */
class CheckUpdateEvent
