/*
 * Holds a single integer status, which LuckyBuyRecordGameCheckResultBean carries as data.
 */
package com.quasanex.app.huov7.luckybuy.model

data class LuckyBuyRecordStatus(var status: Int) {

}
