/*
 * Stand-in for PRDownloader's OnPauseListener (com.downloader): heard when a download pauses.
 */
package com.downloader;

public interface OnPauseListener {
    void onPause();
}
