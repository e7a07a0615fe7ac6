/*
 * Carries a mutable list of GameClassify entries, which starts as an empty ArrayList.
 */
package com.quasanex.app.huov7.model

data class MainBottomGameClassifyBean (
        var gameclassifyList: List<GameClassifyListModel.GameClassify> = arrayListOf()
)
