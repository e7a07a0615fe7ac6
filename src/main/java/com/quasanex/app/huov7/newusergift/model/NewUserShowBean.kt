/*
 * Holds three mutable flags and an integer stage describing new-user task display.
 */
package com.quasanex.app.huov7.newusergift.model

data class NewUserShowBean(
    //是否有任务弹窗
    var isTaskPop: Boolean,
    //是否有任务入口
    var isShowAccess: Boolean,
    //任务状态
    var stage: Int,
    //任务是否开始
    var isStartTask: Boolean,

    )
