/*
 * Holds one date label, defaulting to the heading for today's server openings.
 */
package com.quasanex.app.huov7.model

data class NewGameTitleBean(var dateStr: String = "今日开服") {
}
