/*
 * Event carrying one mutable flag that says whether a gift is present.
 */
package com.quasanex.app.huov7.model

data class CommonGiftEvent( var hasGift: Boolean)
