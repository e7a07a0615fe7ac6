/*
 * Carries one mutable isShow flag; equality and hashCode follow that flag alone.
 */
package com.quasanex.app.huov7.model

data class UpdateKingkongEvent(var isShow: Boolean)
