/*
 * Holds a single mutable giftCode string.
 */
package com.quasanex.app.huov7.model

data class ApplyGift(var giftCode:String)
