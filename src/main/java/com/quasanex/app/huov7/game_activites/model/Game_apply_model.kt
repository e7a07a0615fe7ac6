/*
 * Wraps one Game_apply_detail_bean as data on top of BaseModel.
 */
package com.quasanex.app.huov7.game_activites.model

import com.quasanex.app.huov7.model.BaseModel

data class Game_apply_model(
        var data: Game_apply_detail_bean) : BaseModel()
