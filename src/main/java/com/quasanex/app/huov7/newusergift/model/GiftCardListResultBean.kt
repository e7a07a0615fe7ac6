/*
 * Wraps a mutable ArrayList of GiftCardResultBean; equality compares the list's contents.
 */
package com.quasanex.app.huov7.newusergift.model

import java.util.ArrayList

data class GiftCardListResultBean(var list: ArrayList<GiftCardResultBean>)
