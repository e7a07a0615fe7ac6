/*
 * Reports a download's progress as bytes received, total size, a status code and a task id.
 */
package com.quasanex.app.huov7.model

data class UpdateProgressEvent(
    /** 已下载字节数 */
    val downloadedBytes: Long,
    /** 文件总大小 */
    val totalBytes: Long,
    /** 状态 */
    val status: Int,
    /** 任务id */
    val downloadId: Long
)
