/*
 * Pairs a gift's code string with an Int isTook value, both mutable.
 */
package com.quasanex.app.huov7.newusergift.model

data class GiftListBean(var code:String ,var isTook: Int )
