/*
 * Six required fields with no defaults, so every value must be passed at construction; createTime
 * is a Long, and the rest are Int or String.
 */
package com.quasanex.app.huov7.feedback.model

data class FeedBackListBean(var id:Int,
                            var category:Int,
                            var content:String,
                            var isUserNewMessage:Int,//是否有新回复
                            var createTime:Long,
                            var status:Int)
