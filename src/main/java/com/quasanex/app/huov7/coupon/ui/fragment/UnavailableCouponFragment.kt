/*
 * Same base list with the other path; @JvmStatic makes newInstance static for Java callers.
 */
package com.quasanex.app.huov7.coupon.ui.fragment

/** Coupons already used or expired. */
class UnavailableCouponFragment : CouponListFragment() {
    override val path = "coupon/unavailableList"

    companion object {
        @JvmStatic
        fun newInstance() = UnavailableCouponFragment()
    }
}
