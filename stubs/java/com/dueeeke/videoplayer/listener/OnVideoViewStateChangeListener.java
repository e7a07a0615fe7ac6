/*
 * Stand-in for DKPlayer's OnVideoViewStateChangeListener: told by the stand-in VideoView of every
 * play state (VideoView.STATE_*) and player state (VideoView.PLAYER_*) it moves to.
 */
package com.dueeeke.videoplayer.listener;

public interface OnVideoViewStateChangeListener {

    void onPlayerStateChanged(int playerState);

    void onPlayStateChanged(int playState);
}
