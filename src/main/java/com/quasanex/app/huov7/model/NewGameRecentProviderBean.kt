/*
 * Groups first-release game entries with a flag for whether a title shows.
 */
package com.quasanex.app.huov7.model

data class NewGameRecentProviderBean(var isShowTitle: Boolean = true,
                                     var dataList: MutableList<NewGameFirstReleaseDataBean> = ArrayList()) {
}
