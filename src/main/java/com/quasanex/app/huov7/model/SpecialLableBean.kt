/*
 * Holds an id, name and integer listorder, none of which has a default.
 */
package com.quasanex.app.huov7.model

data class SpecialLableBean(
        var id: String,
        var name: String,
        var listorder: Int
)
