package com.quasanex.app.huov7.model

/**
 * Same code, msg and data shape as the other result beans, with data defaulting to an empty
 * DataBean.
 */
data class IsAllowConsultResultBean(var code: Int = 0,
                                    var msg: String = "",
                                    var data: DataBean = DataBean()) {

    /** The data object of the answer; no caller reads a field of it. */
    class DataBean
}
