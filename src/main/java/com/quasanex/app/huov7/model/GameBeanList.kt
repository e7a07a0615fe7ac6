/*
 * data defaults to null; when present, its list starts empty rather than null.
 */
package com.quasanex.app.huov7.model

/**
 * A plain answer holding a list of games, e.g. the "you may like" games of the detail page.
 */
data class GameBeanList(var data: RemdDataBean? = null) : BaseModel() {

    data class RemdDataBean(var list: MutableList<GameBean> = ArrayList())
}
