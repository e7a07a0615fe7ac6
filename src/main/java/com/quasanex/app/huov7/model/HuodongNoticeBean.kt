/*
 * A notice entry with name, image, link target and login requirement; list holds nested entries of
 * the same type.
 */
package com.quasanex.app.huov7.model

data class HuodongNoticeBean(
        var id:Int = 0,
        var name: String = "",
        var type:Int = 0,
        var image: String = "",
        var login_require:Int = 0,
        var target_url_type:String = "",
        var target_url:String = "",

        var list: ArrayList<HuodongNoticeBean> = ArrayList()
) {
}
