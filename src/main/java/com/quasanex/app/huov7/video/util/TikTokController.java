/*
 * Video controller for the player library that lays a thumbnail image over the video and shows or
 * hides it as the play state changes. getLayoutId supplies the controller layout, initView finds
 * the thumbnail in it, and setPlayState shows the thumbnail when idle or completed and hides it
 * once playing, logging each state it handles.
 */
package com.quasanex.app.huov7.video.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.util.L;
import com.quasanex.app.huov7.R;

public class TikTokController extends BaseVideoController {

    private ImageView thumb;

    public TikTokController(@NonNull Context context) {
        super(context);
    }

    public TikTokController(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TikTokController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Set by initView; null before that has run.
     */
    public ImageView getThumb() {
        return thumb;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_tiktok_controller;
    }

    @Override
    protected void initView() {
        super.initView();
        // thumb must be found here before setPlayState runs, since setPlayState uses it without a
        // null check.
        thumb = mControllerView.findViewById(R.id.iv_thumb);
    }

    @Override
    public void setPlayState(int playState) {
        super.setPlayState(playState);
        // States not listed leave the thumbnail's visibility unchanged.
        switch (playState) {
            case 0:
                L.e("STATE_IDLE");
                thumb.setVisibility(VISIBLE);
                break;
            case 3:
                L.e("STATE_PLAYING");
                thumb.setVisibility(GONE);
                break;
            case 2:
                L.e("STATE_PREPARED");
                break;
            case 5:
                L.e("STATE_PLAYBACK_COMPLETED");
                thumb.setVisibility(VISIBLE);
                break;
        }
    }
}
