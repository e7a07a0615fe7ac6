/*
 * Groups StartServerGame entries under one required time string; the game list defaults to empty.
 */
package com.quasanex.app.huov7.model

import java.util.ArrayList

data class TodayStartServerGameList(var time: String, var list: List<StartServerGame> = ArrayList())
