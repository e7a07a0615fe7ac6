/*
 * Holds one small account's id and nickname, plus an Int flag for whether it has claimed.
 */
package com.quasanex.app.huov7.coupon.model

data class ConponAccountBean(
    var smallAccountId: Int,
    var nickname: String,
    var isTook: Int //	是否领取过
)
