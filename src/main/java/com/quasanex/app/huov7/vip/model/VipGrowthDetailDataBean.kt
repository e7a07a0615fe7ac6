/*
 * Groups a list of growth log entries with a lastId value.
 */
package com.quasanex.app.huov7.vip.model

import java.util.ArrayList

data class VipGrowthDetailDataBean (
        var lastId: Long,
        var list: ArrayList<VipGrowthDetailBean>
)
