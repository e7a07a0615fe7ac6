/*
 * Stand-in for DKPlayer's ProgressManager: keeps the playback position of each url in memory, so a
 * VideoView started again on the same url goes on from there.
 */
package com.dueeeke.videoplayer.player;

import java.util.HashMap;
import java.util.Map;

/**
 * Concrete here with an in-memory map; DKPlayer's is abstract, the app storing positions.
 */
public class ProgressManager {

    private final Map<String, Long> progress = new HashMap<>();

    public synchronized void saveProgress(String url, long position) {
        if (url == null) {
            return;
        }
        if (position <= 0) {
            progress.remove(url);
        } else {
            progress.put(url, position);
        }
    }

    public synchronized long getSavedProgress(String url) {
        Long saved = url == null ? null : progress.get(url);
        return saved == null ? 0 : saved;
    }
}
