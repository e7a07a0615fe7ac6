package com.quasanex.app.huov7.model

/**
 * One list row holding a grid of recommended games.
 */
data class GameRecBean(var gameBeanList: MutableList<GameBean> = ArrayList())
