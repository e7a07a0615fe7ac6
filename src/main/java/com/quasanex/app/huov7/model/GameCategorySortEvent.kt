package com.quasanex.app.huov7.model

/**
 * 游戏分类种类筛选
 */
class GameCategorySortEvent
