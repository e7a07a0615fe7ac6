/*
 * Wraps news entries in a mutable list, empty by default, for in-place edits.
 */
package com.quasanex.app.huov7.model

import java.util.ArrayList

data  class NewGameInfoProviderBean (
     var dataList: MutableList<NewGameInfoDataBean> = ArrayList()
)
