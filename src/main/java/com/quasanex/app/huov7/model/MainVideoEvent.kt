/*
 * Carries one required isPause Boolean, and data class equality compares only that value.
 */
package com.quasanex.app.huov7.model

data class MainVideoEvent (var isPause: Boolean)
