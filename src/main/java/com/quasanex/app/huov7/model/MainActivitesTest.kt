/*
 * Holds one mutable title string in a data class, empty by default.
 */
package com.quasanex.app.huov7.model

data class MainActivitesTest (
        var title: String = ""
)
