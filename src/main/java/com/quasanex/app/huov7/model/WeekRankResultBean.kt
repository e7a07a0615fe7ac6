/*
 * Wraps a mutable list of NewGameModel entries as a BaseModel result.
 */
package com.quasanex.app.huov7.model

data class WeekRankResultBean(var data: List<NewGameModel>) : BaseModel()
