/*
 * Both fields default to zero, so a no-argument instance can be built.
 */
package com.quasanex.app.huov7.smallaccountrecycle.model

data class Switch_score_bean(var member_id:Int=0,//用户ID
                             var remain:Int=0)//剩余积分
