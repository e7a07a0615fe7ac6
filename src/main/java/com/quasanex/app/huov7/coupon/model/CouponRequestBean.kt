/*
 * Extends BaseRequestBean, adding a lastId and a limit for coupon requests.
 */
package com.quasanex.app.huov7.coupon.model

import com.game.sdk.domain.BaseRequestBean

data class CouponRequestBean(
    var lastId: Long,
    var limit:Int
): BaseRequestBean() {
}
