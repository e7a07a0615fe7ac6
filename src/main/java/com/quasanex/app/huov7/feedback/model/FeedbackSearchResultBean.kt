/*
 * Holds the GameListBean search hits in a list, empty by default, and extends BaseModel.
 */
package com.quasanex.app.huov7.feedback.model

import com.quasanex.app.huov7.model.BaseModel

data class FeedbackSearchResultBean(
    var data: List<GameListBean> = arrayListOf()
):BaseModel()
