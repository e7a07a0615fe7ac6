/*
 * Result envelope that pairs a code and msg with a NavIconListBean as its data.
 */
package com.quasanex.app.huov7.model

data class NavIconResultBean(var code:Int = 0,
                             var msg: String = "",
                             var data:NavIconListBean = NavIconListBean())
