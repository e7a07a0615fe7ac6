/*
 * Stand-in for PRDownloader's OnStartOrResumeListener (com.downloader): a() is heard on the main
 * thread when the download starts.
 */
package com.downloader;

public interface OnStartOrResumeListener {
    void a();
}
