package com.quasanex.app.huov7.weekWelfare.model

/**
 * 事件处理领取
 *
 */
class ReceiveWelfareEvent
