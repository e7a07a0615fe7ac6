/*
 * Holds a title and a list of string items, both empty by default.
 */
package com.quasanex.app.huov7.model

data class MainActivitesBean(var title: String = "", var items: List<String> = ArrayList()) {
}
