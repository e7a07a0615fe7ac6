/*
 * Drives a full-screen vertical video feed. onCreateViewLazy builds one CacheVideoView with a
 * TikTokController, a paging ViewPagerLayoutManager and a MultiTypeAdapter over items, then starts
 * a refresh. The pager callbacks and page-1 loads call playAt, which moves the single player into
 * the selected row's container and starts that row's danmaku. Danmaku are fetched per row and
 * queued on the main Handler; pendingDanmaku tracks what is queued so stopDanmaku can cancel it.
 * EventBus events pause, resume, toggle and reload, and are received only while the view exists.
 */
package com.quasanex.app.huov7.video.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.dueeeke.videoplayer.ijk.IjkPlayerFactory;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.client.HttpParams;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.comment.adapter.VideoEmptyProvider;
import com.quasanex.app.huov7.comment.model.EmptyBean;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.NoMoreDataBean;
import com.quasanex.app.huov7.provider.NoMoreDataProvider;
import com.quasanex.app.huov7.util.BackgroundCacheStuffer;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov7.video.model.DanmakuOpenOrCloseEvent;
import com.quasanex.app.huov7.video.model.DanmakuResultBean;
import com.quasanex.app.huov7.video.model.DanmakuTag;
import com.quasanex.app.huov7.video.model.GameVideoBean;
import com.quasanex.app.huov7.video.model.MainVideoUpdateEvent;
import com.quasanex.app.huov7.video.model.RecommendVideoResultBean;
import com.quasanex.app.huov7.video.model.SimpleClickEvent;
import com.quasanex.app.huov7.video.model.VideoAndDanmakuPauseOrResumeEvent;
import com.quasanex.app.huov7.video.model.VideoStopPlayEvent;
import com.quasanex.app.huov7.video.provider.RecommendVideoProviderDK;
import com.quasanex.app.huov7.video.util.OnViewPagerListener;
import com.quasanex.app.huov7.video.util.TikTokController;
import com.quasanex.app.huov7.video.util.ViewPagerLayoutManager;
import com.quasanex.app.huov7.video.view.CacheVideoView;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.quasanex.rxvolley.NetRequest;
import com.welvivex.log.SP;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.ui.widget.DanmakuView;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Page 0 of the video tab: recommended videos one per screen in a vertical snap pager, with one
 * shared player that moves to the page on screen, and the danmaku of the game shown over it.
 * Pages come from video/recommend with a lastId cursor; the next page is asked for 4 items
 * before the end.
 */
public class RecommendVideoDKFragment extends AutoLazyFragment implements AdvRefreshListener {

    protected static final int PAGE_SIZE = 10;
    /**
     * Largest number of danmaku asked for from video/barrage per game.
     */
    private static final int DANMAKU_LIMIT = 300;

    /**
     * Main-thread handler for the delayed danmaku adds and the playAt posted after a page-1 load;
     * onDestroyViewLazy clears it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Items items = new Items();
    private MultiTypeAdapter adapter;
    private BaseRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private ViewPagerLayoutManager layoutManager;
    private CacheVideoView videoView;
    private TikTokController controller;
    private long lastId;
    /**
     * Adapter position holding the player, or -1 for none. The -1 lets onInit start at row 0 and
     * lets a page-1 reload replay the top row.
     */
    private int playPosition = -1;
    /**
     * Danmaku view of the row that owns the player; playAt and the open event replace it.
     */
    private DanmakuView danmakuView;
    /**
     * Runnables still waiting on the handler; each one removes itself when it runs.
     */
    private final List<Runnable> pendingDanmaku = new ArrayList<>();

    /** The tag this page puts on its events (comments, danmaku). */
    protected String getPageTag() {
        return "RecommendVideoDKFragment";
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_recommend_video);
        EventBus.getDefault().register(this);
        videoView = new CacheVideoView(mContext);
        // One player is reused for every page, and it loops, so a video restarts on its own.
        videoView.setLooping(true);
        controller = new TikTokController(mContext);
        videoView.setVideoController(controller);

        SwipeRefreshLayout srl = findViewById(R.id.srl_recommend_video);
        recyclerView = findViewById(R.id.rclv_recommend_video);
        layoutManager = new ViewPagerLayoutManager(mContext, OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        refreshLayout = new MVCSwipeRefreshHelper(srl);
        adapter = new MultiTypeAdapter(items);
        adapter.register(GameVideoBean.class, new RecommendVideoProviderDK(mContext, 0, getPageTag()));
        adapter.register(EmptyBean.class, new VideoEmptyProvider(refreshLayout));
        adapter.register(NoMoreDataBean.class, new NoMoreDataProvider());
        refreshLayout.setAdvRefreshListener(this);
        refreshLayout.setAdapter(adapter);

        layoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInit() {
                // The first layout starts row 0 only if nothing has played yet, so a later init
                // doesn't restart the current video.
                if (playPosition < 0) {
                    playAt(0);
                }
            }

            @Override
            public void onPageSelected(int position, boolean isNext) {
                // Selecting the page that already plays does nothing, which avoids reloading its
                // stream.
                if (position != playPosition) {
                    playAt(position);
                }
            }

            @Override
            public void onPageReleased(boolean isNext, int position) {
                // Only releasing the page that holds the player stops playback and danmaku;
                // releasing other pages leaves them alone.
                if (position == playPosition) {
                    videoView.release();
                    stopDanmaku();
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                int last = layoutManager.findLastVisibleItemPosition();
                // Prefetch: once the last visible position is within 4 of the end, loadMore is
                // called. With 10 items, reaching position 6 triggers it. Lists of 4 or fewer
                // items never trigger it here.
                if (items.size() > 4 && last >= items.size() - 4) {
                    refreshLayout.loadMore();
                }
            }
        });
        refreshLayout.refresh();
    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        // Resumes only when tab 0 of GameVideoFragment is selected, so coming back with another
        // tab shown leaves this video paused.
        if (GameVideoFragment.selectedTab == 0 && videoView != null) {
            videoView.resume();
        }
    }

    @Override
    protected void onPauseLazy() {
        super.onPauseLazy();
        // videoView is still null if the lazy view was never created.
        if (videoView != null) {
            videoView.pause();
        }
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        EventBus.getDefault().unregister(this);
        // Queued danmaku adds are cancelled first, then any other handler messages, such as a
        // posted playAt, and only then is the player released.
        stopDanmaku();
        handler.removeCallbacksAndMessages(null);
        videoView.release();
    }

    @Override
    public void getPageData(final int page) {
        // Page 1 resets the cursor, so a refresh starts the feed over.
        if (page == 1) {
            lastId = 0;
        }
        HttpParams params = AppApi.buildParams("video/recommend");
        params.a("lastId", String.valueOf(lastId));
        params.a("limit", PAGE_SIZE);
        NetRequest.create(this).setParams(params).execute(AppApi.getUrl("video/recommend"),
                new HttpJsonCallBackDialog<RecommendVideoResultBean>() {
                    @Override
                    public void onDataSuccess(RecommendVideoResultBean data) {
                        if (data == null || data.getData() == null || data.getData().getList() == null
                                || data.getData().getList().isEmpty()) {
                            // An empty page 1 shows one EmptyBean row. An empty later page appends
                            // a NoMoreDataBean row, which playAt skips because it is not a
                            // GameVideoBean.
                            if (page == 1) {
                                List<Object> empty = new ArrayList<>();
                                empty.add(new EmptyBean("暂时没有视频数据哦！"));
                                refreshLayout.resultLoadData(items, empty, 1);
                            } else {
                                List<Object> end = new ArrayList<>();
                                end.add(new NoMoreDataBean());
                                refreshLayout.resultLoadData(items, end, page);
                            }
                            return;
                        }
                        lastId = data.getData().getLastId();
                        // Unlike the history page, a short page here also passes
                        // Integer.MAX_VALUE; only an empty response passes the page number.
                        refreshLayout.resultLoadData(items, data.getData().getList(), Integer.MAX_VALUE);
                        if (page == 1) {
                            // After a refresh the old playPosition may point at a replaced item,
                            // so it is cleared and the list goes back to the top.
                            playPosition = -1;
                            recyclerView.scrollToPosition(0);
                            // Posted so playAt runs after the new rows are laid out. Before that,
                            // findViewHolderForAdapterPosition(0) may return no holder, and playAt
                            // would return without playing.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    playAt(0);
                                }
                            });
                        }
                    }

                    @Override
                    public void onDataFailure(int code, String msg, String data) {
                        // Server-side errors and transport failures are handled the same way.
                        CommonUtil.showLoadError(page, items, refreshLayout);
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String completionInfo) {
                        CommonUtil.showLoadError(page, items, refreshLayout);
                    }
                });
    }

    private void playAt(int position) {
        // Positions out of range and rows that are not videos, such as the empty and end rows, are
        // ignored and leave playPosition unchanged.
        if (position < 0 || position >= items.size() || !(items.get(position) instanceof GameVideoBean)) {
            return;
        }
        RecyclerView.ViewHolder vh = recyclerView.findViewHolderForAdapterPosition(position);
        // The row must be laid out. If it has no holder yet, nothing plays and playPosition keeps
        // its old value.
        if (!(vh instanceof RecommendVideoProviderDK.ViewHolder)) {
            return;
        }
        RecommendVideoProviderDK.ViewHolder holder = (RecommendVideoProviderDK.ViewHolder) vh;
        GameVideoBean bean = (GameVideoBean) items.get(position);
        playPosition = position;
        FrameLayout container = holder.itemView.findViewById(R.id.video_container);
        // A view can have only one parent, so the player is taken out of the previous row before
        // it is added here. release then drops the previous stream.
        if (videoView.getParent() instanceof FrameLayout) {
            ((FrameLayout) videoView.getParent()).removeView(videoView);
        }
        videoView.release();
        container.addView(videoView);
        // The cover is loaded into the controller's thumbnail while the new stream starts.
        Glide.with(mContext).load(bean.getVideoCoverImage()).into(controller.getThumb());
        holder.getCenterStartIcon().setVisibility(View.GONE);
        videoView.setUrl(bean.getVideoUrl());
        videoView.setScreenScale(0);
        videoView.setPlayerFactory(IjkPlayerFactory.create(mContext));
        // The player is always set up, but it starts only when this tab is shown and the fragment
        // is resumed. Otherwise it stays idle, and onVideoStopPlayEvent starts it from the idle
        // state.
        if (GameVideoFragment.selectedTab == 0 && isResumed()) {
            videoView.start();
        }
        // Danmaku of the previous row are stopped before the field is switched to this row's view.
        stopDanmaku();
        danmakuView = holder.getDanmakuView();
        // The switch is read from SP key danmakuIsOpen and counts as on when the key is unset.
        if (SP.getBoolean("danmakuIsOpen", true)) {
            startDanmaku(bean.getGameId());
        } else {
            danmakuView.g();
        }
    }

    /**
     * A fresh context is built for every startDanmaku call, so rows share no context.
     */
    private DanmakuContext newDanmakuContext() {
        java.util.HashMap<Integer, Integer> maxLines = new java.util.HashMap<>();
        maxLines.put(1, 3);
        java.util.HashMap<Integer, Boolean> overlapping = new java.util.HashMap<>();
        overlapping.put(1, true);
        overlapping.put(5, true);
        DanmakuContext context = DanmakuContext.h();
        context.a(2, 3f);
        context.a(false);
        context.c(1.2f);
        context.b(1.2f);
        context.a(new BackgroundCacheStuffer(mContext), null);
        context.b(maxLines);
        context.a(overlapping);
        context.a(40);
        return context;
    }

    /** Fetches the game's danmaku and feeds them in one by one, 500–650 ms apart. */
    private void startDanmaku(final String gameId) {
        // Captures the current view. The success callback compares it with the field and drops its
        // result once another row has taken over.
        final DanmakuView view = danmakuView;
        if (view == null) {
            return;
        }
        final DanmakuContext danmakuContext = newDanmakuContext();
        // The parser returns an empty Danmakus, so the view starts with nothing and only receives
        // items later through addDanmaku.
        view.a(new BaseDanmakuParser() {
            @Override
            protected Danmakus e() {
                return new Danmakus();
            }
        }, danmakuContext);
        view.setCallback(new master.flame.danmaku.controller.DrawHandler.Callback() {
            @Override
            public void d() {
                view.p();
            }

            @Override
            public void a(BaseDanmaku danmaku) {
            }

            @Override
            public void b() {
            }

            @Override
            public void a(master.flame.danmaku.danmaku.model.DanmakuTimer timer) {
            }
        });
        view.o();
        HttpParams params = AppApi.buildParams("video/barrage");
        params.a("gameId", gameId);
        params.a("limit", DANMAKU_LIMIT);
        NetRequest.create(this).setParams(params).execute(AppApi.getUrl("video/barrage"),
                new HttpJsonCallBackDialog<DanmakuResultBean>() {
                    @Override
                    public void onDataSuccess(DanmakuResultBean data) {
                        if (view != danmakuView || data == null || data.getData() == null) {
                            return;
                        }
                        // Delays add up: the first text is added at once, and each later one 500
                        // to 649 ms after the one before. For 300 texts, the last arrives roughly
                        // 150 to 194 s after the response.
                        long delay = 0;
                        for (final String text : data.getData().getBarrageList()) {
                            // Texts wider than 40 by CommonUtil.getChineseWidth are cut by
                            // subStringByBytes to 40 and get "..."; shorter ones are shown
                            // unchanged.
                            final String shown = CommonUtil.getChineseWidth(text) > 40
                                    ? CommonUtil.subStringByBytes(text, 40) + "..." : text;
                            Runnable add = new Runnable() {
                                @Override
                                public void run() {
                                    // Removing itself first means stopDanmaku only ever cancels
                                    // adds that are still waiting.
                                    pendingDanmaku.remove(this);
                                    addDanmaku(view, danmakuContext, shown);
                                }
                            };
                            pendingDanmaku.add(add);
                            handler.postDelayed(add, delay);
                            delay += 500 + (long) (Math.random() * 150);
                        }
                    }
                });
    }

    private void addDanmaku(DanmakuView view, DanmakuContext danmakuContext, String text) {
        BaseDanmaku danmaku = danmakuContext.o.a(1);
        // When the context returns no item, this text is skipped.
        if (danmaku == null) {
            return;
        }
        DanmakuTag tag = new DanmakuTag();
        tag.bitmapResId = R.drawable.danmaku_item_bg;
        danmaku.a(tag);
        danmaku.c = text;
        danmaku.n = 5;
        danmaku.o = 0;
        danmaku.z = true;
        danmaku.c(view.getCurrentTime());
        // 10 dp converted to pixels for this device.
        danmaku.l = BaseAppUtil.dpToPx(mContext, 10f);
        danmaku.g = Color.WHITE;
        view.b(danmaku);
    }

    private void stopDanmaku() {
        // Queued adds are cancelled before the view is touched, so no late add reaches a stopped
        // view. This also works with nothing queued and with danmakuView null.
        for (Runnable r : pendingDanmaku) {
            handler.removeCallbacks(r);
        }
        pendingDanmaku.clear();
        if (danmakuView != null) {
            danmakuView.l();
            danmakuView.g();
        }
    }

    /** The danmaku of the page on screen, for the switch and for tests. */
    public DanmakuView getDanmakuView() {
        return danmakuView;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDanmakuOpenOrCloseEvent(DanmakuOpenOrCloseEvent event) {
        // Only switches tagged GameVideoFragment or HistoryVideoPlayActivity act here; all other
        // tags are ignored.
        if (!"GameVideoFragment".equals(event.getTag()) && !"HistoryVideoPlayActivity".equals(event.getTag())) {
            return;
        }
        if (event.isOpen()) {
            // Opening restarts danmaku for the row now playing, but only if playPosition holds a
            // video row with a laid-out holder; otherwise nothing starts until the next playAt.
            if (playPosition >= 0 && playPosition < items.size() && items.get(playPosition) instanceof GameVideoBean) {
                RecyclerView.ViewHolder vh = recyclerView.findViewHolderForAdapterPosition(playPosition);
                if (vh instanceof RecommendVideoProviderDK.ViewHolder) {
                    stopDanmaku();
                    danmakuView = ((RecommendVideoProviderDK.ViewHolder) vh).getDanmakuView();
                    startDanmaku(((GameVideoBean) items.get(playPosition)).getGameId());
                }
            }
        } else {
            stopDanmaku();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoStopPlayEvent(VideoStopPlayEvent event) {
        // A stop acts on this page whatever the position. A non-stop event acts only when
        // curPosition is 0.
        if (event.isStop()) {
            videoView.pause();
            if (danmakuView != null && danmakuView.i()) {
                danmakuView.k();
            }
        } else if (event.getCurPosition() == 0) {
            // An idle player is set up again at the current row, or row 0 when none is set, and
            // started. Any other state just resumes.
            if (videoView.getCurrentPlayState() == CacheVideoView.STATE_IDLE) {
                playAt(Math.max(playPosition, 0));
                videoView.start();
            } else {
                videoView.resume();
            }
            if (danmakuView != null && danmakuView.i()) {
                danmakuView.n();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSimpleClickEvent(SimpleClickEvent event) {
        // The history player posts the same event; only taps while this page is on screen count.
        if (!isResumed() || GameVideoFragment.selectedTab != 0) {
            return;
        }
        // A tap toggles playback. Pausing shows the centre start icon and resuming hides it; the
        // icon is only touched when the row's holder is found.
        RecyclerView.ViewHolder vh = recyclerView.findViewHolderForAdapterPosition(playPosition);
        if (videoView.isPlaying()) {
            videoView.pause();
            if (vh instanceof RecommendVideoProviderDK.ViewHolder) {
                ((RecommendVideoProviderDK.ViewHolder) vh).getCenterStartIcon().setVisibility(View.VISIBLE);
            }
        } else {
            videoView.resume();
            if (vh instanceof RecommendVideoProviderDK.ViewHolder) {
                ((RecommendVideoProviderDK.ViewHolder) vh).getCenterStartIcon().setVisibility(View.GONE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoAndDanmakuPauseOrResumeEvent(VideoAndDanmakuPauseOrResumeEvent event) {
        // Only events for video position 0 apply. A pause always goes through, but a resume needs
        // the fragment to be resumed, so one sent while in the background leaves the video paused.
        if (event.getVideoPosition() != 0) {
            return;
        }
        if (event.isPause()) {
            videoView.pause();
            if (danmakuView != null && danmakuView.i()) {
                danmakuView.k();
            }
        } else if (isResumed()) {
            videoView.resume();
            if (danmakuView != null && danmakuView.i()) {
                danmakuView.n();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainVideoUpdateEvent(MainVideoUpdateEvent event) {
        // Position 0 reloads this page from page 1, and that load then plays the top video again.
        if (event.getPosition() == 0) {
            refreshLayout.refresh();
        }
    }

    /** The shared player, for the host and tests. */
    public CacheVideoView getVideoView() {
        return videoView;
    }
}
