/*
 * Holds a lastId value and GameVideoBean list; RecommendVideoResultBean wraps it.
 */
package com.quasanex.app.huov7.video.model

data class GVDataBean(var lastId: Long, var list: ArrayList<GameVideoBean>)
