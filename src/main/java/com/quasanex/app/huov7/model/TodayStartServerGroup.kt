/*
 * Groups StartServerGame entries under one required header string; the child list defaults to
 * empty.
 */
package com.quasanex.app.huov7.model

import java.util.ArrayList

data class TodayStartServerGroup(var header: String, var childGames: List<StartServerGame> = ArrayList())
