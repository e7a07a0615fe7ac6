package com.quasanex.app.huov7.model

/**
 * The two-tab switch row (start-server / test); true while the start-server tab is selected.
 */
data class GameTestNewTab(var isStartServer: Boolean = true)
