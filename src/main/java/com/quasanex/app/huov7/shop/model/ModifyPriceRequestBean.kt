/*
 * Bundles an id, two price strings, an Int flag, a mobile number and an sms code into a
 * BaseRequestBean subclass, with every field mutable and defaulted.
 */
package com.quasanex.app.huov7.shop.model

import com.game.sdk.domain.BaseRequestBean

data class ModifyPriceRequestBean(
    var id: String = "",
    var price:String = "",
    var realPrice:String =  "",
    var smsVerify:Int = 0,
    var mobile:String = "",
    var smscode:String = ""

) : BaseRequestBean()
