/*
 * Holds a single rebate string that can be reassigned after construction.
 */
package com.quasanex.app.huov7.model

data class GameWelfareRebateEvent(var rebate : String)
