package com.quasanex.app.huov7.model

/**
 * The version code of an APK handed to the installer, and when (millis).
 */
data class InstallApkRecord(var versionCode: Int = 0, var installTime: Long = 0L)
