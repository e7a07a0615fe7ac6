/*
 * Wraps a mutable list of orders, which starts as a new empty list.
 */
package com.quasanex.app.huov7.game_activites.model

import java.util.ArrayList

data class SingleRechargeOrderResultBean(
    var list:ArrayList<SingleRechargeOrderBean> = ArrayList(),
)
