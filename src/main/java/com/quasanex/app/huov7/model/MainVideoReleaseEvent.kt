/*
 * Carries one required isRelease Boolean with no default, so callers must set it.
 */
package com.quasanex.app.huov7.model

data class MainVideoReleaseEvent (var isRelease: Boolean)
