package com.quasanex.app.huov7.task.model

/**
 * 刷新任务列表操作
 */
class TaskHallUpdateEvent
