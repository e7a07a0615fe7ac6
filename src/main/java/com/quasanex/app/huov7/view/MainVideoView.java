/*
 * Wraps the cached video view so that each instance allows parallel playback, exposes the current
 * URL and the attached controller, and, once setChangeScale(true) has been called, picks a screen
 * scale from the video's shape whenever the player reports a new size.
 */
package com.quasanex.app.huov7.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.quasanex.app.huov7.video.view.CacheVideoView;

public class MainVideoView extends CacheVideoView {
    
    /**
     * Off by default, so the base class's size handling is left untouched until a caller opts in.
     */
    private boolean changeScale;
    
    public MainVideoView(@NonNull Context context) {
        super(context);
        setEnableParallelPlay(true);
    }
    
    public MainVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setEnableParallelPlay(true);
    }
    
    public MainVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setEnableParallelPlay(true);
    }
    
    @Override
    protected boolean checkNetwork() {
        // Always answers false, replacing the base class's check for every instance.
        return false;
    }
    
    public String getCurUrl() {
        return mCurrentUrl;
    }
    
    public BaseVideoController getVideoController() {
        return mVideoController;
    }

    @Override
    public void onVideoSizeChanged(int videoWidth, int videoHeight) {
        super.onVideoSizeChanged(videoWidth, videoHeight);
        String s = "videoWidth ---> " + videoWidth + "\n" +
                " videoHeight ---> " + videoHeight;
        // For example, 720x1280 (width < height) selects scale 0, while 1920x1080 or a square
        // 1080x1080 falls to the else branch and selects scale 3.
        if (changeScale) {
            if (videoWidth < videoHeight) {
                //竖屏视频
                setScreenScale(0);
            } else {
                setScreenScale(3);
            }
        }
    }


    public void setChangeScale(boolean changeScale) {
        this.changeScale = changeScale;
    }
}
