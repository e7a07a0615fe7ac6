/*
 * Carries one read-only data string; two instances are equal when their strings match.
 */
package com.quasanex.app.huov7.model

data class UpdateDownloadDataEvent(val data: String)
