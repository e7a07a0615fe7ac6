/*
 * Holds a mutable ArrayList of SnatchTreasureRecord items alongside a lastId value.
 */
package com.quasanex.app.huov7.snatchtreasure.model

import java.util.ArrayList

data class STRDataBean (var lastId: Long, var list: ArrayList<SnatchTreasureRecord>)
