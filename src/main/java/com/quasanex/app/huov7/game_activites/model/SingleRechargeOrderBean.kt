/*
 * Describes one recharge order with a selection flag; every field has a default value.
 */
package com.quasanex.app.huov7.game_activites.model

data class SingleRechargeOrderBean(
    var id:Long=0,    //订单编号
    var isSelected:Boolean=false,
    var gameName: String="",
    var amount: Float=0f,
    var createTime:Long=0,    //下单时间
)
