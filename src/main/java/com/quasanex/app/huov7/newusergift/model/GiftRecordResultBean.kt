/*
 * One gift record entry, the element type held in GiftRecordListResultBean's list.
 */
package com.quasanex.app.huov7.newusergift.model

data class GiftRecordResultBean(var id:Int,  // 记录id
                                var title: String,  //标题
                                var content: String,  //内容
                                var createTime:Long) //时间, 时间戳
