/*
 * Pairs a lastId that defaults to 0 with a mutable ArrayList of FeedBackListBean entries.
 */
package com.quasanex.app.huov7.feedback.model

data class FeedListResultBean(var lastId:Long =0, var list:ArrayList<FeedBackListBean>)
