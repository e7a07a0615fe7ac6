/*
 * Has the same two fields as CouponCountBean: available and unavailable coupon counts.
 */
package com.quasanex.app.huov7.coupon.model

data class CouponCountEvent(
    var availableCount:Int,//可用的优惠券
    var unavailableCount:Int//不可用的
)
