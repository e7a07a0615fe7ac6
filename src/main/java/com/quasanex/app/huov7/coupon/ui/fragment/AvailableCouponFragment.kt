/*
 * Supplies the base list's path; @JvmStatic lets Java call newInstance directly on the class.
 */
package com.quasanex.app.huov7.coupon.ui.fragment

/** Coupons I can still use. */
class AvailableCouponFragment : CouponListFragment() {
    override val path = "coupon/availableList"

    companion object {
        @JvmStatic
        fun newInstance() = AvailableCouponFragment()
    }
}
