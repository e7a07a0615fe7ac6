package com.quasanex.app.huov7.model

/**
 * 我的礼包bean
 */
data class MygiftListBean (var logId:Int,           // 礼包领取日志id
                           var giftId:Int,          // 礼包id
                           var giftCode:String,     // 礼包序列号（激活码）
                           var nickname:String,     // 游戏名称
                           var mg_mem_id :Int,       // 用户id
                           var gameId :Int,         // 游戏id
                           var gameName:String,     // 游戏产品名称
                           var icon:String,         // 游戏产品图标（竖版Logo）
                           var classify :Int, //0: 游戏礼包； 1:平台礼包
                           var gameRelationId:Int,  //游戏关系参数id
                           var tookNum :Int,        // 领取人数
                           var giftName:String,     // 游戏礼包名称
                           var endTime:String,      // 游戏礼包结束时间
                           var giftType :Int
                    )
