/*
 * Combines GiftListBean's code and isTook with an Int icon, two title strings, content text and an
 * Int view_type.
 */
package com.quasanex.app.huov7.newusergift.model

data class Gift_Item_Bean(var code:String,
                          var icon:Int,
                          var isTook: Int,
                          var title: String,
                          var second_title:String,
                          var content: String,
                          var view_type: Int
)
