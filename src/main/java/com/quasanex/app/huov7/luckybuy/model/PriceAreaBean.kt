/*
 * Every field has a default, so PriceAreaBean() yields an unselected range with zero bounds.
 */
package com.quasanex.app.huov7.luckybuy.model

data class PriceAreaBean(var id: Int = 0, var minPrice: Int = 0, var maxPrice: Int = 0, var selected: Boolean = false,var des:String = "") {


}
