/*
 * Toggles a cover image and a start button from setPlayState. The start button resumes a paused
 * video itself and passes any other tap to the OnStartClickListener set from outside. A tap
 * elsewhere on the controller pauses a playing video.
 */
package com.quasanex.app.huov7.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.player.VideoView;
import com.quasanex.app.huov7.R;

/**
 * Controller with a cover image and a centre start button. The cover shows until the video plays;
 * the start button shows whenever the video is not playing, and a tap on it goes to the listener
 * (the screen decides how to start, e.g. asking first off Wi-Fi). A tap on the playing picture
 * pauses it.
 */
public class TxVideoPlayerController extends BaseVideoController {

    public interface OnStartClickListener {
        void onStartClick();
    }

    private ImageView imageView;
    private ImageView startView;
    private OnStartClickListener onStartClickListener;

    public TxVideoPlayerController(@NonNull Context context) {
        super(context);
    }

    public TxVideoPlayerController(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TxVideoPlayerController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_tx_video_controller;
    }

    @Override
    protected void initView() {
        super.initView();
        imageView = mControllerView.findViewById(R.id.iv_tx_cover);
        startView = mControllerView.findViewById(R.id.iv_tx_start);
        startView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a paused video is resumed here; in any other state the tap goes to the
                // listener, and with no listener set it does nothing.
                if (mMediaPlayer != null && mCurrentPlayState == VideoView.STATE_PAUSED) {
                    mMediaPlayer.resume();
                } else if (onStartClickListener != null) {
                    onStartClickListener.onStartClick();
                }
            }
        });
        // A tap on the controller body only pauses; when the video is not playing it does nothing,
        // and resuming is left to the start button.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                    mMediaPlayer.pause();
                }
            }
        });
    }

    /**
     * Returns the cover view; its visibility is still driven by setPlayState.
     */
    public ImageView getImageView() {
        return imageView;
    }

    public void setOnStartClickListener(OnStartClickListener onStartClickListener) {
        this.onStartClickListener = onStartClickListener;
    }

    @Override
    public void setPlayState(int playState) {
        super.setPlayState(playState);
        switch (playState) {
            case VideoView.STATE_PLAYING:
                imageView.setVisibility(GONE);
                startView.setVisibility(GONE);
                break;
            // The cover stays up until STATE_PLAYING; only the button hides while the video
            // prepares.
            case VideoView.STATE_PREPARING:
            case VideoView.STATE_PREPARED:
                startView.setVisibility(GONE);
                break;
            // Pausing brings the button back but leaves the cover hidden, so the paused frame
            // stays visible behind it.
            case VideoView.STATE_PAUSED:
                startView.setVisibility(VISIBLE);
                break;
            // Buffering leaves both views as they were.
            case VideoView.STATE_BUFFERING:
            case VideoView.STATE_BUFFERED:
                break;
            default:
                // idle, completed, error, aborted: back to the cover and the start button
                imageView.setVisibility(VISIBLE);
                startView.setVisibility(VISIBLE);
                break;
        }
    }
}
