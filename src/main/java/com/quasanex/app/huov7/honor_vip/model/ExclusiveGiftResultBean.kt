/*
 * Wraps a mutable ExclusiveGiftBean list, empty when built without arguments.
 */
package com.quasanex.app.huov7.honor_vip.model

import java.util.ArrayList

data class ExclusiveGiftResultBean(
    var list: ArrayList<ExclusiveGiftBean> = arrayListOf()
)
