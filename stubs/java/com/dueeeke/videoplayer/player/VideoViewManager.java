/*
 * Stand-in for DKPlayer's VideoViewManager: knows the VideoView that started last and pauses,
 * releases or hands the back key to it. A VideoView that starts without parallel play releases
 * the one before it (see VideoView.start).
 */
package com.dueeeke.videoplayer.player;

public class VideoViewManager {

    private static final VideoViewManager INSTANCE = new VideoViewManager();
    private static final VideoViewConfig CONFIG = new VideoViewConfig();

    private VideoView current;

    private VideoViewManager() {
    }

    public static VideoViewManager instance() {
        return INSTANCE;
    }

    public static VideoViewConfig getConfig() {
        return CONFIG;
    }

    void setCurrentVideoView(VideoView videoView) {
        current = videoView;
    }

    void clearCurrentVideoView(VideoView videoView) {
        if (current == videoView) {
            current = null;
        }
    }

    public VideoView getCurrentVideoView() {
        return current;
    }

    public void pause() {
        if (current != null) {
            current.pause();
        }
    }

    public void release() {
        if (current != null) {
            VideoView videoView = current;
            current = null;
            videoView.release();
        }
    }

    /** True when the current player used the back key (to leave full screen). */
    public boolean onBackPressed() {
        return current != null && current.onBackPressed();
    }
}
