/*
 * Describes a topic entry. Every field has a default, with title set to a fixed label, so Kotlin
 * also generates a no-argument constructor.
 */
package com.quasanex.app.huov7.model

data class SpecialGameBean(
        var id:String = "",
        var title: String = "专题",
        var secondTitle: String = "",
        var image: String="",
        var url: String=""
)
