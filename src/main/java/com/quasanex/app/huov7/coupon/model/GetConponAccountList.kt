/*
 * Wraps one mutable ArrayList of ConponAccountBean; equality follows the list's contents.
 */
package com.quasanex.app.huov7.coupon.model

import java.util.ArrayList

data class GetConponAccountList(
        var list: ArrayList<ConponAccountBean>
)
