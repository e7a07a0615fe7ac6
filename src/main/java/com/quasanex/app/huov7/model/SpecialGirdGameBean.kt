/*
 * Holds a title and a grid of cells, stored as a list of mutable rows.
 */
package com.quasanex.app.huov7.model

data class SpecialGirdGameBean(
      var title:String= "",
      var specialGirdGameBean:List<MutableList<SpecialChildGirdCellBean>> = mutableListOf()
)
