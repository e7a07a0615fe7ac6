package com.quasanex.app.huov7.model

import java.util.ArrayList

/**
 * 优惠券领取接口
 */

data class WelfareCouponResultBean (var data: List<WelfareCouponBean> = ArrayList()) : BaseModel()
