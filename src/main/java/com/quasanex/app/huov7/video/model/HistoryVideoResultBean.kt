/*
 * Same lastId and GameVideoBean list shape as GVDataBean, without BaseModel.
 */
package com.quasanex.app.huov7.video.model

data class HistoryVideoResultBean(var lastId: Long, var list: ArrayList<GameVideoBean>)
