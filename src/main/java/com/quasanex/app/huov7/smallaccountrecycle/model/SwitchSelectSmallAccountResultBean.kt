/*
 * Response wrapper holding a mutable list of SwitchSelectSmallAccountBean entries.
 */
package com.quasanex.app.huov7.smallaccountrecycle.model

import java.util.ArrayList

data class SwitchSelectSmallAccountResultBean(
        var list: ArrayList<SwitchSelectSmallAccountBean>
)
