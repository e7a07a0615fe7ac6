/*
 * Carries the counts of available and unavailable coupons as two integers.
 */
package com.quasanex.app.huov7.coupon.model

data class CouponCountBean(
    var availableCount:Int,//可用的优惠券
    var unavailableCount:Int//不可用的
)
