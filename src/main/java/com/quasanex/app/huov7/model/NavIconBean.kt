/*
 * Holds one navigation icon entry, with fields defaulting to 0 and empty strings.
 */
package com.quasanex.app.huov7.model

class NavIconBean(
        var type: Int = 0,
        var icon: String = "",
        var description: String = ""
)
