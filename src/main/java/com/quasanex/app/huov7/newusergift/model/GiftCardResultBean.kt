/*
 * Card record whose score and gameId are strings; equality and hashCode include gameClassifyList's
 * contents, so mutating that list changes the hash.
 */
package com.quasanex.app.huov7.newusergift.model

import java.util.ArrayList

data class GiftCardResultBean(var cardId: String,
                              var gameName: String,
                              var icon: String,
                              var cardName: String,
                              var gameId: String,
                              var score: String,
                              var gameClassifyList: ArrayList<String>)
