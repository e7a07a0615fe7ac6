/*
 * Carries a mutable ArrayList of LuckyBuyRecordBean entries as one list result.
 */
package com.quasanex.app.huov7.luckybuy.model

import java.util.ArrayList

data class LuckyBuyRecordResultBean(var list: ArrayList<LuckyBuyRecordBean>) {

}
