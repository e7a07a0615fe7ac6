package com.quasanex.app.huov7.model

/**
 * <pre>
 * desc   : 新游预告刷新事件
 * </pre>
 */
class NewGameUpdateEvent
