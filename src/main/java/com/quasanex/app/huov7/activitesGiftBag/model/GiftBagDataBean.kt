/*
 * Holds the GameGiftBagBean list that GiftBagBean carries in its data field.
 */
package com.quasanex.app.huov7.activitesGiftBag.model

import java.util.ArrayList

data class GiftBagDataBean(
    var list: ArrayList<GameGiftBagBean>
)
