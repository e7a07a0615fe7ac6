/*
 * Mutable holder pairing a show flag with a position, defaulting to false and 0.
 */
package com.quasanex.app.huov7.shop.model

data class UseTipIsShowEvent(var isShow: Boolean = false, var position: Int = 0)
