package com.quasanex.app.huov7.task.model

import com.game.sdk.domain.BaseRequestBean

/**
 * Body of task/dayTask/access: status 1 asks for the completed tasks, 0 for the pending ones.
 */
data class NewTaskRequestBean(var status: Int = 0) : BaseRequestBean()
