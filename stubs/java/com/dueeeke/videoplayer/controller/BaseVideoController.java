/*
 * Stand-in for DKPlayer's BaseVideoController, the overlay a VideoView shows over its picture.
 * It inflates the subclass's layout into itself (initView, run from every constructor), keeps the
 * VideoView it controls (mMediaPlayer) and is told by it of every play and player state.
 */
package com.dueeeke.videoplayer.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.player.VideoView;

public abstract class BaseVideoController extends FrameLayout {

    protected View mControllerView;
    protected VideoView mMediaPlayer;
    protected int mCurrentPlayState = VideoView.STATE_IDLE;
    protected int mCurrentPlayerState = VideoView.PLAYER_NORMAL;

    public BaseVideoController(Context context) {
        this(context, null);
    }

    public BaseVideoController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    protected abstract int getLayoutId();

    protected void initView() {
        mControllerView = LayoutInflater.from(getContext()).inflate(getLayoutId(), this);
    }

    public void setMediaPlayer(VideoView mediaPlayer) {
        mMediaPlayer = mediaPlayer;
    }

    public void setPlayState(int playState) {
        mCurrentPlayState = playState;
    }

    public void setPlayerState(int playerState) {
        mCurrentPlayerState = playerState;
    }
}
