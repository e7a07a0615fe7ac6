/*
 * Stand-in for PRDownloader's OnDownloadListener (com.downloader), heard on the main thread:
 * a() when the file is complete, a(error) when the download failed.
 */
package com.downloader;

public interface OnDownloadListener {
    void a();

    void a(Error error);
}
