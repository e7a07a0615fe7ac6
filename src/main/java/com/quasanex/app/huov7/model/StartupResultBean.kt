package com.quasanex.app.huov7.model

/**
 * Answer of the startup request. Its UpdateInfo is posted sticky for MainActivity's update check.
 */
data class StartupResultBean(var up_info: UpdateInfo? = null) {

    /**
     * up_status "1" = optional update, "2" = forced; url is the APK.
     */
    data class UpdateInfo(
        var up_status: String = "",
        var url: String = "",
        var content: String = "",
        var version: String = ""
    )
}
