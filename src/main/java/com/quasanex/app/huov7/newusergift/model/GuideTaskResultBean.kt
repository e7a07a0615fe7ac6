/*
 * Groups the current day, two Long remaining times and a GiftListBean list into one result.
 */
package com.quasanex.app.huov7.newusergift.model

data class GuideTaskResultBean(var currentDay:Int, // 当前的天数
                               var giftTaskRemainTime:Long,  //当前天礼物剩余时间，时间戳
                               var totalRemainTime:Long,// 该页面总体剩余时间，时间戳
                               var giftList:ArrayList<GiftListBean>) //礼物列表
