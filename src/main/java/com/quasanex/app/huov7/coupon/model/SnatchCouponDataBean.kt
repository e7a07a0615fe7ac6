/*
 * Groups one game's details with its coupons; each field has a default, so an empty instance needs
 * no arguments.
 */
package com.quasanex.app.huov7.coupon.model

import java.util.ArrayList

data class SnatchCouponDataBean(
        var gameId: Int = 0,
        var gameName: String = "",
        var icon: String = "",
        var gameClassifyList: ArrayList<String> = ArrayList(),
        var sumAmount: String = "",
        var couponCounts: String = "",
        var playerCount: Int = 0,
        var couponList: ArrayList<SnatchCouponBean> = ArrayList()
)
