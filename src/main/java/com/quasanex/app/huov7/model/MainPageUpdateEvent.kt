/*
 * Carries one Boolean isSpecial flag, which is false when the caller omits it.
 */
package com.quasanex.app.huov7.model

data class MainPageUpdateEvent (var isSpecial: Boolean = false)
