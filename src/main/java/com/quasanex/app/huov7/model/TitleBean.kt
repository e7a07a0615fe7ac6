/*
 * Holds one mutable title string, empty by default, with value-based equality.
 */
package com.quasanex.app.huov7.model

data class TitleBean(var title: String = "")
