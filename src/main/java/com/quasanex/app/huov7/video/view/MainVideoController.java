/*
 * Controller layer with two sound buttons bound to the static SdkConstant.isMute flag and a
 * progress ring tied to the play state. initView copies the flag into both buttons. A click on
 * either button flips the flag, applies it to the attached player if there is one, and updates
 * both buttons, so they always agree. setPlayState shows the ring only while the video prepares.
 */
package com.quasanex.app.huov7.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.player.VideoView;
import com.game.sdk.SdkConstant;
import com.quasanex.app.huov7.R;

/**
 * Controller of the home-page videos: a sound switch at the top and one at the bottom (both show
 * the one app-wide mute setting, selected = muted) and a loading ring while the video prepares.
 */
public class MainVideoController extends BaseVideoController implements View.OnClickListener {

    private ImageView soundControl;
    private ImageView soundBottomControl;
    private ProgressBar loading;

    public MainVideoController(@NonNull Context context) {
        super(context);
    }

    public MainVideoController(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MainVideoController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_main_video_controller;
    }

    @Override
    protected void initView() {
        super.initView();
        soundControl = mControllerView.findViewById(R.id.iv_sound);
        soundBottomControl = mControllerView.findViewById(R.id.iv_sound_bottom);
        loading = mControllerView.findViewById(R.id.pb_main_video_loading);
        soundControl.setOnClickListener(this);
        soundBottomControl.setOnClickListener(this);
        // The selected state mirrors the current flag, so a new controller starts out showing the
        // setting left by earlier videos.
        soundControl.setSelected(SdkConstant.isMute);
        soundBottomControl.setSelected(SdkConstant.isMute);
    }

    public ImageView getSoundControl() {
        return soundControl;
    }

    public ImageView getSoundBottomControl() {
        return soundBottomControl;
    }

    @Override
    public void onClick(View v) {
        // The mute setting is app-wide: flipping it here mutes or unmutes every later video too.
        SdkConstant.isMute = !SdkConstant.isMute;
        // With no player attached, only the flag and the buttons change.
        if (mMediaPlayer != null) {
            mMediaPlayer.setMute(SdkConstant.isMute);
        }
        soundControl.setSelected(SdkConstant.isMute);
        soundBottomControl.setSelected(SdkConstant.isMute);
    }

    @Override
    public void setPlayState(int playState) {
        super.setPlayState(playState);
        // Every other state, including buffering, hides the ring.
        loading.setVisibility(playState == VideoView.STATE_PREPARING ? VISIBLE : GONE);
    }
}
