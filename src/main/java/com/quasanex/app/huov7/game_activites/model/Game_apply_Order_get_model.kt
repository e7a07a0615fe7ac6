/*
 * Request bean that adds an applyId to what BaseRequestBean already carries.
 */
package com.quasanex.app.huov7.game_activites.model

import com.game.sdk.domain.BaseRequestBean

data class Game_apply_Order_get_model(var applyId: String) : BaseRequestBean()
