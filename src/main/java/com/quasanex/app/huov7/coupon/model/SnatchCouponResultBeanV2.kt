/*
 * BaseModel subclass whose data lists coupons grouped per game; defaults to empty.
 */
package com.quasanex.app.huov7.coupon.model

import com.quasanex.app.huov7.model.BaseModel

import java.util.ArrayList

data class SnatchCouponResultBeanV2(val data: ArrayList<SnatchCouponDataBean> = ArrayList()) : BaseModel()
