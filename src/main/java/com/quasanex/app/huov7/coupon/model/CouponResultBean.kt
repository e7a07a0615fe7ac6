/*
 * Holds a lastId, both coupon counts and a list of CouponBean items that starts empty.
 */
package com.quasanex.app.huov7.coupon.model

data class CouponResultBean(
    var lastId:Long,
    var availableCount:Int,//可用的优惠券
    var unavailableCount:Int,//不可用的
    var list: ArrayList<CouponBean> = ArrayList()
) {
}
