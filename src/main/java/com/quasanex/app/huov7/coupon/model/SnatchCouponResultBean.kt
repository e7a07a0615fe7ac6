/*
 * BaseModel subclass carrying a flat list of SnatchCouponBean; data defaults to empty.
 */
package com.quasanex.app.huov7.coupon.model

import com.quasanex.app.huov7.model.BaseModel

import java.util.ArrayList

data class SnatchCouponResultBean(val data: ArrayList<SnatchCouponBean> = ArrayList()) : BaseModel()
