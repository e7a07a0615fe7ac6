package com.quasanex.app.huov7.model

/**
 * 新游推荐
 */
data class NewGameRecommendResultBean(var data: MutableList<NewGameRecommendBean>) : BaseModel()
