/*
 * Six independent boolean flags, one per privilege, all false by default.
 */
package com.quasanex.app.huov7.honor_vip.model

data class PrivilegeBadgeIsShowBean(
        var upgradeAward: Boolean = false,
        var weekendAward: Boolean = false,
        var birthdayAward: Boolean = false,
        var buyCoupon: Boolean = false,
        var dayLottery: Boolean = false,
        var newGameRebate:Boolean = false
)
