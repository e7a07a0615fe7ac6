/*
 * Holds a list of HotClassify entries and extends BaseModel; the list defaults to empty.
 */
package com.quasanex.app.huov7.model

data class HotClassifyResultBean(var data: List<HotClassify> = ArrayList()) : BaseModel() {
}
