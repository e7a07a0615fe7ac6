package com.quasanex.app.huov7.task.model

/**
 * 周月签到
 */
class WeekAndMonthSignEvent
