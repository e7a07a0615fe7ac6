/*
 * Wraps a list of SwitchGiftListBean gift entries in a mutable ArrayList.
 */
package com.quasanex.app.huov7.smallaccountrecycle.model

import java.util.ArrayList

data class SwitchGiftListResultBean(
        var list: ArrayList<SwitchGiftListBean>
)
