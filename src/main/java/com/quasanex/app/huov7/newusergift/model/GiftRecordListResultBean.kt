/*
 * One page of GiftRecordResultBean items, plus the lastId to send when requesting the next page.
 */
package com.quasanex.app.huov7.newusergift.model

data class GiftRecordListResultBean(var lastId:Long = 0, var list:ArrayList<GiftRecordResultBean>)
