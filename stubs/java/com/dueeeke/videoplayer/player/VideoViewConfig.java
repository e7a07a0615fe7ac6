/*
 * Stand-in for DKPlayer's VideoViewConfig (VideoViewManager.getConfig()): holds the progress
 * manager every VideoView saves its position to.
 */
package com.dueeeke.videoplayer.player;

public class VideoViewConfig {

    public final ProgressManager mProgressManager = new ProgressManager();
}
