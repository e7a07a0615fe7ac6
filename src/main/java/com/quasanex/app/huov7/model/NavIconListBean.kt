/*
 * Wraps a mutable list of NavIconBean entries, which is empty by default.
 */
package com.quasanex.app.huov7.model

class NavIconListBean(
        var list: MutableList<NavIconBean> = ArrayList()
)
