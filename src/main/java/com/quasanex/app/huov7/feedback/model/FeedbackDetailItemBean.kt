/*
 * Holds one entry of a feedback thread, either the opening message or a reply, with its author,
 * text, images, work order, status and time; isTitle starts false.
 */
package com.quasanex.app.huov7.feedback.model

import java.util.ArrayList

data class FeedbackDetailItemBean(
    var type: Int = 0,//反馈类型：0=>游戏，1=>寄售，5=>充值，6=>安全中心，7=>公告管理，8=>个人信息，9=>App功能，10=>其他
    var typeText: String = "",
    var content: String = "",
    var images: ArrayList<String> = arrayListOf(),
    var workOrder: String = "",
    var createTime: Long = 0L,
    var status: Int = 0,//反馈状态 0=>待处理，1=>回复中，2=>已完结
    var memId: Long = 0L,
    var username: String = "",
    var avatar: String = "",
    var isTitle:Boolean = false
)
