package com.quasanex.app.huov7.task.model

/**
 * 补签
 */
class RetroactiveEvent(var date:String,var position:Int)
