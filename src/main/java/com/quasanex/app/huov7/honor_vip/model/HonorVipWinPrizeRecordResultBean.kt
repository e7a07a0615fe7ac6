package com.quasanex.app.huov7.honor_vip.model

import java.util.ArrayList

/**
 * 荣耀会员发奖记录bean
 */
data class HonorVipWinPrizeRecordResultBean(var lastId: Long = 0, var list:ArrayList<HonorVipWinPrizeRecordBean> = arrayListOf())
