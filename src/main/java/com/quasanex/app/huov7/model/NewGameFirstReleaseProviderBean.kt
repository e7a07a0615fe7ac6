/*
 * Wraps a list of first-release game entries, empty by default.
 */
package com.quasanex.app.huov7.model

import java.util.ArrayList

data  class NewGameFirstReleaseProviderBean (
     var dataList : List<NewGameFirstReleaseDataBean> = ArrayList()
)
