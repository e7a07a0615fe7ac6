/*
 * Request bean with a single field, naming one game by its ID.
 */
package com.quasanex.app.huov7.feedback.model

import com.game.sdk.domain.BaseRequestBean

data class GetresultBean(var gameId: String):BaseRequestBean()//游戏的ID
