/*
 * Holds one mutable Boolean, isShow, in a data class compared by value.
 */
package com.quasanex.app.huov7.shop.model

data class DealBottomViewEvent(var isShow: Boolean)
