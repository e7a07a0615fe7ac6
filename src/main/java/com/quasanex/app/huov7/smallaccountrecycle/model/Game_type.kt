/*
 * Parcelable holder for a game type's id, name, gtype, colors and list order.
 */
package com.quasanex.app.huov7.smallaccountrecycle.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class Game_type(
    var id: Int,
    var name: String,
    var gtype: Int,
    var bg_color: String,
    var listorder: Int,
    var font_color: String
) : Parcelable
