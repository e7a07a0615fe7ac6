package com.quasanex.app.huov7.model

/**
 * 精品游戏
 */
data class FineGameResultBean(
    var data:List<NewGameModel> = ArrayList()
): BaseModel()
