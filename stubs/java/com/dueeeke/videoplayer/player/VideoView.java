/*
 * Stand-in for DKPlayer's VideoView. It decodes and shows nothing: it keeps the url, the chosen
 * engine (PlayerFactory), looping, mute and scale, and moves through the play states as the real
 * player does, telling its controller and its listeners of each one:
 * start() on an idle view -> STATE_PREPARING, then (posted to the main thread) STATE_PREPARED and
 * STATE_PLAYING; pause() -> STATE_PAUSED; resume() -> STATE_PLAYING; release() -> STATE_IDLE.
 * Every stand-in video lasts STAND_IN_DURATION ms; the position runs with the clock while playing,
 * wraps when looping, otherwise ends in STATE_PLAYBACK_COMPLETED. Unless parallel play is on, a
 * view that starts releases the one that played before it (VideoViewManager).
 */
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.listener.OnVideoViewStateChangeListener;

import java.util.ArrayList;
import java.util.List;

public class VideoView extends FrameLayout {

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;
    public static final int STATE_BUFFERING = 6;
    public static final int STATE_BUFFERED = 7;
    public static final int STATE_START_ABORT = 8;

    public static final int PLAYER_NORMAL = 10;
    public static final int PLAYER_FULL_SCREEN = 11;

    /** Length of every stand-in video, in ms. */
    public static final long STAND_IN_DURATION = 60000;

    protected String mCurrentUrl;
    protected BaseVideoController mVideoController;
    protected PlayerFactory mPlayerFactory;
    protected int mCurrentPlayState = STATE_IDLE;
    protected int mCurrentPlayerState = PLAYER_NORMAL;
    /** Where the next playback starts (skipPositionWhenPlay or saved progress), in ms. */
    protected long mCurrentPosition;
    protected int mCurrentScreenScale;
    protected int[] mVideoSize = {0, 0};

    private final List<OnVideoViewStateChangeListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean looping;
    private boolean mute;
    private boolean enableParallelPlay;
    private boolean fullScreen;
    /** Position when playback last (re)started or stopped, and the clock at that moment. */
    private long basePosition;
    private long baseUptime;

    private final Runnable prepareTask = new Runnable() {
        @Override
        public void run() {
            if (mCurrentPlayState != STATE_PREPARING) {
                return;
            }
            basePosition = Math.min(Math.max(mCurrentPosition, 0), STAND_IN_DURATION);
            mCurrentPosition = 0;
            setPlayState(STATE_PREPARED);
            play();
        }
    };

    private final Runnable completeTask = new Runnable() {
        @Override
        public void run() {
            if (mCurrentPlayState != STATE_PLAYING || looping) {
                return;
            }
            basePosition = STAND_IN_DURATION;
            VideoViewManager.getConfig().mProgressManager.saveProgress(mCurrentUrl, 0);
            setPlayState(STATE_PLAYBACK_COMPLETED);
        }
    };

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setUrl(String url) {
        mCurrentUrl = url;
    }

    public void setPlayerFactory(PlayerFactory playerFactory) {
        mPlayerFactory = playerFactory;
    }

    public void setVideoController(BaseVideoController controller) {
        if (mVideoController != null) {
            removeView(mVideoController);
        }
        mVideoController = controller;
        if (controller != null) {
            controller.setMediaPlayer(this);
            addView(controller, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void addOnVideoViewStateChangeListener(OnVideoViewStateChangeListener listener) {
        listeners.add(listener);
    }

    public void removeOnVideoViewStateChangeListener(OnVideoViewStateChangeListener listener) {
        listeners.remove(listener);
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
        if (mCurrentPlayState == STATE_PLAYING) {
            scheduleCompletion();
        }
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public boolean isMute() {
        return mute;
    }

    /**
     * Only stored here; the real VideoView applies the scale to its render view at once.
     */
    public void setScreenScale(int screenScale) {
        mCurrentScreenScale = screenScale;
    }

    public void setEnableParallelPlay(boolean enableParallelPlay) {
        this.enableParallelPlay = enableParallelPlay;
    }

    /** Playback starts at this position (ms) instead of any saved progress. */
    public void skipPositionWhenPlay(int position) {
        mCurrentPosition = position;
    }

    /** True when playback should wait for the user to accept mobile data; the stand-in plays anywhere. */
    protected boolean checkNetwork() {
        return false;
    }

    public void start() {
        if (mCurrentPlayState == STATE_IDLE || mCurrentPlayState == STATE_ERROR
                || mCurrentPlayState == STATE_START_ABORT || mCurrentPlayState == STATE_PLAYBACK_COMPLETED) {
            startPlay();
        } else if (isInPlaybackState() && mCurrentPlayState != STATE_PLAYING) {
            play();
        }
    }

    private void startPlay() {
        if (TextUtils.isEmpty(mCurrentUrl)) {
            setPlayState(STATE_ERROR);
            return;
        }
        if (checkNetwork()) {
            setPlayState(STATE_START_ABORT);
            return;
        }
        VideoViewManager manager = VideoViewManager.instance();
        VideoView previous = manager.getCurrentVideoView();
        if (!enableParallelPlay && previous != null && previous != this) {
            previous.release();
        }
        manager.setCurrentVideoView(this);
        if (mCurrentPosition <= 0) {
            mCurrentPosition = VideoViewManager.getConfig().mProgressManager.getSavedProgress(mCurrentUrl);
        }
        setPlayState(STATE_PREPARING);
        setPlayerState(fullScreen ? PLAYER_FULL_SCREEN : PLAYER_NORMAL);
        handler.post(prepareTask);
    }

    private void play() {
        baseUptime = SystemClock.uptimeMillis();
        setPlayState(STATE_PLAYING);
        scheduleCompletion();
    }

    private void scheduleCompletion() {
        handler.removeCallbacks(completeTask);
        if (!looping) {
            handler.postDelayed(completeTask, Math.max(0, STAND_IN_DURATION - getCurrentPosition()));
        }
    }

    public void pause() {
        if (mCurrentPlayState == STATE_PLAYING) {
            basePosition = getCurrentPosition();
            handler.removeCallbacks(completeTask);
            setPlayState(STATE_PAUSED);
        }
    }

    public void resume() {
        if (isInPlaybackState() && mCurrentPlayState != STATE_PLAYING) {
            play();
        }
    }

    /** Stops playback and goes back to idle, saving the position for the url. */
    public void release() {
        if (mCurrentPlayState == STATE_IDLE) {
            return;
        }
        if (isInPlaybackState()) {
            VideoViewManager.getConfig().mProgressManager.saveProgress(mCurrentUrl, getCurrentPosition());
        }
        handler.removeCallbacks(prepareTask);
        handler.removeCallbacks(completeTask);
        basePosition = 0;
        mCurrentPosition = 0;
        VideoViewManager.instance().clearCurrentVideoView(this);
        setPlayState(STATE_IDLE);
    }

    public void seekTo(long position) {
        if (!isInPlaybackState()) {
            return;
        }
        basePosition = Math.min(Math.max(position, 0), STAND_IN_DURATION);
        if (mCurrentPlayState == STATE_PLAYING) {
            baseUptime = SystemClock.uptimeMillis();
            scheduleCompletion();
        }
    }

    public boolean isPlaying() {
        return mCurrentPlayState == STATE_PLAYING;
    }

    public long getCurrentPosition() {
        if (mCurrentPlayState == STATE_PLAYING) {
            long position = basePosition + SystemClock.uptimeMillis() - baseUptime;
            return looping ? position % STAND_IN_DURATION : Math.min(position, STAND_IN_DURATION);
        }
        if (isInPlaybackState() || mCurrentPlayState == STATE_PLAYBACK_COMPLETED) {
            return basePosition;
        }
        return 0;
    }

    public long getDuration() {
        return isInPlaybackState() || mCurrentPlayState == STATE_PLAYBACK_COMPLETED ? STAND_IN_DURATION : 0;
    }

    public int getCurrentPlayState() {
        return mCurrentPlayState;
    }

    protected boolean isInPlaybackState() {
        return mCurrentPlayState == STATE_PREPARED || mCurrentPlayState == STATE_PLAYING
                || mCurrentPlayState == STATE_PAUSED;
    }

    /**
     * Only the flag and player state change here; the real VideoView also moves its player
     * container into the activity's decor view and hides the system bars.
     */
    public void startFullScreen() {
        if (!fullScreen) {
            fullScreen = true;
            setPlayerState(PLAYER_FULL_SCREEN);
        }
    }

    public void stopFullScreen() {
        if (fullScreen) {
            fullScreen = false;
            setPlayerState(PLAYER_NORMAL);
        }
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    /** Leaves full screen and answers true; false when not in full screen. */
    public boolean onBackPressed() {
        if (fullScreen) {
            stopFullScreen();
            return true;
        }
        return false;
    }

    /** The size of the picture, as a decoder would report it. */
    public void onVideoSizeChanged(int videoWidth, int videoHeight) {
        mVideoSize[0] = videoWidth;
        mVideoSize[1] = videoHeight;
    }

    protected void setPlayState(int playState) {
        mCurrentPlayState = playState;
        if (mVideoController != null) {
            mVideoController.setPlayState(playState);
        }
        for (OnVideoViewStateChangeListener listener : new ArrayList<>(listeners)) {
            listener.onPlayStateChanged(playState);
        }
    }

    protected void setPlayerState(int playerState) {
        mCurrentPlayerState = playerState;
        if (mVideoController != null) {
            mVideoController.setPlayerState(playerState);
        }
        for (OnVideoViewStateChangeListener listener : new ArrayList<>(listeners)) {
            listener.onPlayerStateChanged(playerState);
        }
    }
}
