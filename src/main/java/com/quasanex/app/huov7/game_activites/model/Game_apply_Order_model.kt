/*
 * Wraps one Game_Order_Detail_bean as data, on top of what BaseModel already holds.
 */
package com.quasanex.app.huov7.game_activites.model

import com.quasanex.app.huov7.model.BaseModel

data class Game_apply_Order_model(var data: Game_Order_Detail_bean) : BaseModel()
