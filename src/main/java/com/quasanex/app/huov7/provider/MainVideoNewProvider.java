/*
 * Renders a list item that holds a title and a horizontal, page-snapping list of game videos, and
 * drives one shared video player across those pages. Binding an item stores its inner list and
 * video data, then rebuilds the player, layout manager, adapter and listeners for it. The player
 * view is moved into the video container of whichever page plays, hiding that page's cover, and
 * playingPosition tracks that page (-1 when none). Scroll-idle autoplay, detach-time release, and
 * pauseVideo/resumePlayback coordinate through these fields and the static SdkConstant values
 * holding the saved page and offset.
 */
package com.quasanex.app.huov7.provider;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dueeeke.videoplayer.exo.ExoMediaPlayerFactory;
import com.dueeeke.videoplayer.listener.OnVideoViewStateChangeListener;
import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.MainVideoAdapter;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.model.MainVideoBean;
import com.quasanex.app.huov7.ui.GameDetailActivity;
import com.quasanex.app.huov7.ui.MainActivity;
import com.quasanex.app.huov7.ui.fragment.MainFragment;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov7.video.model.GameVideoBean;
import com.quasanex.app.huov7.video.view.MainVideoController;
import com.quasanex.app.huov7.view.MainVideoView;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.app.huov7.view.MyRecyclerView;
import com.game.sdk.SdkConstant;
import com.game.sdk.log.L;

import java.util.List;

import me.drakeet.multitype.ItemViewProvider;

public class MainVideoNewProvider extends ItemViewProvider<MainVideoBean, MainVideoNewProvider.ViewHolder> {

    private String logTag = MainVideoNewProvider.class.getSimpleName();
    /**
     * Set by startPlay and by the play listener, but not cleared by releaseVideo. On mobile data
     * it decides which page to stop at scroll idle.
     */
    protected int startedPosition = -1; //开始播放的位置
    /**
     * -1 means no page is loaded in the player; releaseVideo is the place that resets it.
     */
    protected int playingPosition = -1; //正在播放的位置
    private LinearLayoutManager layoutManager;
    private Context context;
    private RecyclerView.ItemDecoration itemDecoration;
    /**
     * Stays at 1 after the first warning and is never reset, so the mobile-data warning shows once
     * per provider instance.
     */
    private int mobileWarnCount = 0;
    private MainVideoView videoView;
    private MainVideoController videoController;
    private MainVideoAdapter videoAdapter;
    /**
     * 0 leaves the inner list's layout height as inflated.
     */
    private int itemHeight;
    //当前的 RecyclerView
    private RecyclerView recyclerView;
    /**
     * Replaced on each bind with the latest item's videos; the decoration and startPlay both index
     * into it.
     */
    private List<GameVideoBean> gameVideos;

    public MainVideoNewProvider(Context context) {
        this.context = context;

        // Every page gets a bottom gap of space. The first page gets a full left margin, the last
        // page a full right margin, and inner edges get half each, so two neighbours sum to about
        // one space. If space is 45 px, an inner gap is 22 + 22 = 44 px.
        itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                       @NonNull RecyclerView.State state) {
                int space = BaseAppUtil.dpToPx(view.getContext(), 15.0f);
                outRect.bottom = space;
                int pos = parent.getChildLayoutPosition(view);
                if (pos == 0) {
                    outRect.left = space;
                    outRect.right = space / 2;
                } else {
                    outRect.left = space / 2;
                    // With a single video, pos 0 takes the first branch, so its right margin is
                    // only space / 2.
                    if (pos == gameVideos.size() - 1) {
                        outRect.right = space;
                    } else {
                        outRect.right = space / 2;
                    }
                }
            }
        };
    }

    private void initVideoView() {
        SdkConstant.mIsMainVideo = true;
        SdkConstant.mIsTopVideo = false;
        // Frees the previous player before a new one replaces it, and resets playingPosition to -1
        // so no page counts as loaded.
        releaseVideo();
        videoView = new MainVideoView(context);
        videoView.setLooping(true);
        videoController = new MainVideoController(context);
        videoView.setVideoController(videoController);
        videoView.addOnVideoViewStateChangeListener(new OnVideoViewStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {

            }

            //播放完成时重置进度，空闲时移除播放器并重新显示封面
            @Override
            public void onPlayStateChanged(int playState) {
                // Completion sets the saved offset to 0, so the next startPlay of the saved page
                // begins from the start. On idle, the player leaves its container and the cover of
                // the page at playingPosition shows again.
                if (playState == VideoView.STATE_PLAYBACK_COMPLETED) {
                    SdkConstant.curMainPlayPosition = 0;
                } else if (playState == VideoView.STATE_IDLE) {
                    if (videoView != null) {
                        ViewParent parent = videoView.getParent();
                        if (parent instanceof FrameLayout) {
                            ((FrameLayout) parent).removeView(videoView);
                        }
                        if (recyclerView != null) {
                            View itemView = recyclerView.getLayoutManager().findViewByPosition(playingPosition);
                            if (itemView != null) {
                                MainVideoAdapter.ViewHolder holder = (MainVideoAdapter.ViewHolder) itemView.getTag();
                                holder.getCoverView().setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }
        });
    }

    private void setupRecyclerView() {
        initVideoView();

        //让列表设置 SnapHelper
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        // setupRecyclerView runs on every bind, possibly on the same list.
        // PagerSnapHelper.attachToRecyclerView throws if a fling listener is already set, so the
        // old one is cleared first.
        recyclerView.setOnFlingListener(null);
        pagerSnapHelper.attachToRecyclerView(recyclerView);

        //更改水平距离滑过速度
        layoutManager = new MyLinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {
                LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {

                    @Override
                    public PointF computeScrollVectorForPosition(int targetPosition) {
                        return layoutManager.computeScrollVectorForPosition(targetPosition);
                    }

                    @Override
                    protected int calculateTimeForScrolling(int dx) {
                        return 1;
                    }
                };
                linearSmoothScroller.setTargetPosition(position);
                startSmoothScroll(linearSmoothScroller);
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        //设置 Item 增加、移除动画
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        //添加分割线
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(itemDecoration);
        }
        MainVideoAdapter adapter = videoAdapter = new MainVideoAdapter(gameVideos);
        recyclerView.setAdapter(adapter);

        // pauseVideo saves progress for the playing page. Tapping a different page also releases
        // the player. The detail screen opens with the tapped video's game id and url.
        videoAdapter.setOnItemClickListener((bean, position) -> {
            pauseVideo();
            if (playingPosition != position) {
                releaseVideo();
            }
            GameDetailActivity.start(context, bean.getGameId(), bean.getVideoUrl());
        });

        //播放
        videoAdapter.setOnVideoPlayListener(position -> {
            // Off Wi-Fi, the warning appears only while the counter is 0, then playback starts
            // regardless.
            if (!BaseAppUtil.isWifiConnected(context) && mobileWarnCount == 0) {
                com.game.sdk.log.T.show(context, (CharSequence) "当前为非WIFI环境，请注意流量消耗");
                mobileWarnCount++;
            }
            startPlay(position);
            startedPosition = position;
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // At rest on Wi-Fi, the first fully visible page autoplays. Off Wi-Fi nothing
                // autoplays. The player is released if it is playing and the last-started page
                // sits at the first or last visible position, which is where a page being scrolled
                // out ends up.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (BaseAppUtil.isWifiConnected(context)) {
                        L.b(logTag, "mCurPos  ===>  " + playingPosition);
                        L.b(logTag, "SdkConstant.curMainVideoPosition  ===>  " + SdkConstant.curMainVideoPosition);
                        autoPlayVisibleVideo(recyclerView);
                    } else {
                        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

                        if ((startedPosition == firstVisibleItemPosition || startedPosition == lastVisibleItemPosition)
                                && videoView != null && videoView.isPlaying()) {
                            releaseVideo();
                        }
                    }
                }
            }
        });

        // 不在屏幕内释放视频
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                // Only child index 1 of the detached page's container is compared with the player.
                // A full-screen player is kept even when its page detaches.
                FrameLayout flVideoContainer = view.findViewById(R.id.fl_video_container);
                View child = flVideoContainer.getChildAt(1);
                if (child != null && child == videoView) {
                    if (!videoView.isFullScreen()) {
                        releaseVideo();
                    }
                }
            }
        });
    }

    /**
     * Scans attached children in layout order and starts the first whose video view is fully
     * visible horizontally. The local visible rect must start at 0 and end at the view's width.
     * For a 600 px wide view, a rect of 0..600 plays, while 120..600 or 0..480 does not.
     */
    private void autoPlayVisibleVideo(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }
        int childCount = recyclerView.getChildCount();
        View childAt;
        for (int i = 0; i < childCount; i++) {
            childAt = recyclerView.getChildAt(i);
            if (childAt != null) {
                // The cast requires each child's tag to be its MainVideoAdapter.ViewHolder.
                MainVideoAdapter.ViewHolder holder = (MainVideoAdapter.ViewHolder) childAt.getTag();
                Rect mCurrentRect = new Rect();
                holder.getVideoView().getLocalVisibleRect(mCurrentRect);
                int mItemVisibleHeight = mCurrentRect.right;
                int mScreenHeight = holder.getVideoView().getWidth();
                //只播放水平方向完全可见的 item
                boolean mFlag = mCurrentRect.left == 0 && mItemVisibleHeight == mScreenHeight;
                if (mFlag) {
                    L.b(logTag, "autoPlayVideo SdkConstant.curMainVideoPosition  ===>  " + SdkConstant.curMainVideoPosition);
                    L.b(logTag, "autoPlayVideo holder.position  ===>  " + (holder).position);
                    startPlay((holder).position);
                    break;
                }
            }
        }
    }

    /**
     * The same page resumes in place. A different page first releases the current one, so if that
     * page is not laid out the method returns with nothing loaded and playingPosition at -1.
     */
    private void startPlay(int position) {
        //如果是播放的同一个视频，继续播放后返回
        if (playingPosition == position) {
            videoView.resume();
            return;
        }
        //如果不是播放同一个视频
        if (playingPosition != -1) {
            //之前有播放，释放
            releaseVideo();
        }
        //拿到要播放的 item
        View itemView = recyclerView.getLayoutManager().findViewByPosition(position);

        L.b(logTag, "position ===> " + position);
        // A page not currently laid out (for example scrolled away) cannot host the player.
        if (itemView == null) {
            return;
        }

        //隐藏封面的控件
        ((MainVideoAdapter.ViewHolder) itemView.getTag())
                .getCoverView()
                .setVisibility(View.GONE);

        FrameLayout container = itemView.findViewById(R.id.fl_video_container);

        // A View can have only one parent and addView throws otherwise, so the player is removed
        // from its previous page first.
        ViewParent parent = videoView.getParent();
        if (parent instanceof FrameLayout) {
            ((FrameLayout) parent).removeView(videoView);
        }
        container.addView(videoView);
        L.b(logTag, "startPlay position ==> " + position);
        L.d(logTag, "startPlay SdkConstant.curMainPlayPosition ==> " + SdkConstant.curMainPlayPosition);
        L.b(logTag, "startPlay SdkConstant.mVideoCurPlayPosition ==> " + SdkConstant.mVideoCurPlayPosition);
        // The saved offset below applies only when this page matches
        // SdkConstant.curMainVideoPosition. Mute state is copied to the player and to both sound
        // toggles so they agree.
        videoView.setUrl(gameVideos.get(position).getVideoUrl());
        videoView.setChangeScale(true);
        videoView.setPlayerFactory(ExoMediaPlayerFactory.create(context));
        // Playback starts from the saved shared offset when this is the item it was saved for; the
        // offset becomes 0 after a playback completes.
        videoView.skipPositionWhenPlay(position == SdkConstant.curMainVideoPosition
                ? (int) SdkConstant.curMainPlayPosition : 0);
        videoView.start();
        videoView.setMute(SdkConstant.isMute);
        videoController.getSoundControl().setSelected(SdkConstant.isMute);
        videoController.getSoundBottomControl().setSelected(SdkConstant.isMute);
        //记录播放位置
        playingPosition = position;
        startedPosition = position;
    }

    public void setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
    }


    /**
     * 暂停视频
     */
    public void pauseVideo() {
        // Does nothing unless the player is playing. It tags the player with the page and stores
        // the page and offset in SdkConstant and the player's progress manager, which
        // resumePlayback and startPlay read later.
        if (videoView != null && videoView.isPlaying()) {
            SdkConstant.isVideoPlaying = true;
            videoView.pause();
            videoView.setTag(playingPosition);
            SdkConstant.curMainVideoPosition =  playingPosition;
            SdkConstant.curMainPlayPosition = videoView.getCurrentPosition();
            SdkConstant.mVideoCurPlayPosition = videoView.getCurrentPosition();
            VideoViewManager.getConfig().mProgressManager.saveProgress(videoView.getCurUrl(), videoView.getCurrentPosition());
            L.b(logTag, "pauseVideo 视频当前播放进度为 ===> " + (int) SdkConstant.mVideoCurPlayPosition);
        }
    }

    /**
     * 释放视频
     */
    public void releaseVideo() {
        // Keeps the player object for reuse and leaves startedPosition and the saved SdkConstant
        // offsets untouched.
        if (videoView != null) {
            videoView.release();
        }
        playingPosition = -1;
    }

    /**
     * 继续播放
     */
    public void resumePlayback() {
        // Works only on Wi-Fi with a paused player. If the tag still names the loaded page, the
        // main tab is 0 and MainFragment has a selection, it resumes and seeks to the saved
        // offset.
        if (BaseAppUtil.isWifiConnected(context)) {
            if (videoView != null && !videoView.isPlaying()) {
                if (videoView.getTag() != null &&
                        playingPosition != -1 &&
                        playingPosition == (int) videoView.getTag() &&
                        MainActivity.currentTab == 0 &&
                        MainFragment.selectedPosition != -1) {
                    videoView.resume();
                    if (SdkConstant.mVideoCurPlayPosition > 0) {
                        videoView.seekTo(SdkConstant.mVideoCurPlayPosition);
                    }
                    videoView.setMute(SdkConstant.isMute);
                    videoController.getSoundControl().setSelected(SdkConstant.isMute);
                    videoController.getSoundBottomControl().setSelected(SdkConstant.isMute);
                } else {
                    // Otherwise it scrolls to the saved page and starts it 300 ms later. startPlay
                    // needs that page laid out and returns early if findViewByPosition finds
                    // nothing.
                    recyclerView.smoothScrollToPosition(SdkConstant.curMainVideoPosition);
                    recyclerView.postDelayed(() -> startPlay(SdkConstant.curMainVideoPosition), 300);
                }
            }
        }
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        L.b(logTag, "onCreateViewHolder ==> 执行了");
        View root = inflater.inflate(R.layout.item_main_video_new, parent, false);
        ViewHolder viewHolder = new ViewHolder(root);
        // A nonzero itemHeight sets the inner list's height. Missing params are created with
        // MATCH_PARENT width.
        if (itemHeight != 0) {
            ViewGroup.LayoutParams layoutParams = viewHolder.rcl_main_video.getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight);
            } else {
                layoutParams.height = itemHeight;
            }
            viewHolder.rcl_main_video.setLayoutParams(layoutParams);
        }
        return viewHolder;
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MainVideoBean item) {
        // The provider keeps state only for the most recently bound item. Every bind repoints
        // recyclerView and gameVideos and rebuilds the player and adapter through
        // setupRecyclerView.
        recyclerView = holder.rcl_main_video;
        gameVideos = item.getVideos();
        holder.tv_title_name.setText(item.getTitle());
        setupRecyclerView();
    }

    /**
     * Its two fields are filled by ButterKnife.bind in the constructor and cleared by the
     * generated binding's unbind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(com.wangle.dongyoudi.R.id.tv_title_name)
        TextView tv_title_name;
        @BindView(R.id.rcl_main_video)
        MyRecyclerView rcl_main_video;

        public ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
