/*
 * Holds id, name and icon strings for one hot search entry, each empty by default.
 */
package com.quasanex.app.huov7.model

data class SearchHotBean(
        val id:String = "",
        val name:String = "",
        val icon:String = "")
