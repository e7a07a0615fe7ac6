/*
 * Stand-in for PRDownloader's OnProgressListener (com.downloader): a(progress) is heard on the
 * main thread as bytes arrive.
 */
package com.downloader;

public interface OnProgressListener {
    void a(Progress progress);
}
