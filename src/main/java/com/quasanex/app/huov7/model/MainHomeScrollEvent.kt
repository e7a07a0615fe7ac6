/*
 * Carries one required integer flag with no default, so every caller must supply it.
 */
package com.quasanex.app.huov7.model

data class MainHomeScrollEvent(
    var flag: Int
)
