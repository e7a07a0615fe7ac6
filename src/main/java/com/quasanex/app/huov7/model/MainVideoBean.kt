/*
 * Pairs a preset default title with a list of GameVideoBean videos, empty by default.
 */
package com.quasanex.app.huov7.model

import com.quasanex.app.huov7.video.model.GameVideoBean

data class MainVideoBean(
    var title: String = "画质优选",
    var videos: List<GameVideoBean> = arrayListOf()
)
