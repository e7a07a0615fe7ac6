/*
 * Carries one mutable type name string; equality compares that name alone.
 */
package com.quasanex.app.huov7.model

data class TypeSelectEvent(var typeName: String)
