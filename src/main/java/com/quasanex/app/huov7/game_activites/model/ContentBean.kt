/*
 * Pairs a text entry with a mutable selected flag, defaulting to unchecked.
 */
package com.quasanex.app.huov7.game_activites.model

  data class ContentBean(
  /** 是否选中*/
  var isChecked: Boolean=false,
  /** 内容数据*/
  var content: String="",
  )
