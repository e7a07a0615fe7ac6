package com.quasanex.app.huov7.shop.model

import com.quasanex.app.huov7.model.OptStatusBean

/**
 * 修改价格后返回数据
 */
data class ModifyPriceResultBean (
        /**
         * 修改价格后最后一次更新时间
         */
        var modifyPriceLastTime: Long
): OptStatusBean()
