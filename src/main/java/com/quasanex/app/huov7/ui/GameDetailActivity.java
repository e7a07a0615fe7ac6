/*
 * Shows one game: the intent gives its id and an optional prebook flag, release time, video and
 * origin, and onCreate reads them before initView builds the header, the download or reservation
 * controls and the three tab fragments. loadDetail and loadLikeGames then ask the server; bindGame
 * fills the header, rebuilds the media list for the pager and hands the game to the details
 * fragment and the download view, while the like games go to the same fragment. Pull to refresh
 * repeats both requests. The tab fragments live in the activity's FragmentManager under the tags
 * page0 to page2 and are switched by show and hide.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.game.sdk.SdkConstant;
import com.kymjs.rxvolley.client.HttpParams;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.BaseModel;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.GameBeanList;
import com.quasanex.app.huov7.model.MediaResource;
import com.quasanex.app.huov7.ui.fragment.GameDetailFragment;
import com.quasanex.app.huov7.ui.fragment.GameDetailImageFragment;
import com.quasanex.app.huov7.ui.fragment.GameDetailVideoFragment;
import com.quasanex.app.huov7.ui.fragment.GameStartServerFragment;
import com.quasanex.app.huov7.ui.fragment.TimeLimitGiftFragment;
import com.quasanex.app.huov7.view.GameDetailDownView;
import com.quasanex.app.huov7.util.GlideUtils;
import com.quasanex.app.huov7.util.StatusBarUtils;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.quasanex.rxvolley.NetRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * One game's page: a media header (video and screenshots), name, size and icon, and three tabs
 * (details, time-limited gifts, start servers). A game not yet released ("prebook") shows its
 * release time and a reservation button instead of the download.
 */
public class GameDetailActivity extends ImmerseActivity {
    public static final String EXTRA_GAME_ID = "gameId";
    public static final String EXTRA_PREBOOK = "isPrebook";
    public static final String EXTRA_PUBLISH_TIME = "publishTime";
    public static final String EXTRA_VIDEO_URL = "videoUrl";
    /** Where the page was opened from; FROM_LAUNCH (the launch pages) returns to the main screen on back. */
    public static final String EXTRA_FROM = "from";
    public static final int FROM_LAUNCH = 1;

    private String gameId;
    private boolean isPrebook;
    private long publishTime;
    private String videoUrl;
    private int from;

    private SwipeRefreshLayout refreshLayout;
    private ViewPager vpMedia;
    private ImageView ivIcon;
    private TextView tvTitle;
    private TextView tvName;
    private TextView tvSize;
    private TextView tvPublish;
    private TextView tvReservation;
    private TextView[] tabs;
    private GameDetailDownView downView;

    /** The tab pages: details, gifts, start servers. */
    private final Fragment[] pages = new Fragment[3];
    private final List<MediaResource> media = new ArrayList<>();
    private MediaPagerAdapter mediaAdapter;

    /** The "you may like" games, null until the server answers or when it fails. */
    private GameBeanList likeGames;

    /** The last game the server gave, null until it answers. */
    private GameDetailData game;

    /**
     * Only the id is set, so the page opens as a released game with no intent video and an
     * ordinary back.
     */
    public static void start(Context context, String gameId) {
        context.startActivity(intentOf(context, gameId));
    }

    /** A game not released yet: prebook shows the release time (millis) and the reservation button. */
    public static void start(Context context, String gameId, boolean isPrebook, long publishTime) {
        Intent intent = intentOf(context, gameId);
        intent.putExtra(EXTRA_PREBOOK, isPrebook);
        intent.putExtra(EXTRA_PUBLISH_TIME, publishTime);
        context.startActivity(intent);
    }

    /** Opened from a video: the header shows that video first. */
    public static void start(Context context, String gameId, String videoUrl) {
        Intent intent = intentOf(context, gameId);
        intent.putExtra(EXTRA_VIDEO_URL, videoUrl);
        context.startActivity(intent);
    }

    /**
     * Pass FROM_LAUNCH to make back open the main screen; any other value acts like the default 0.
     */
    public static void start(Context context, String gameId, int from) {
        Intent intent = intentOf(context, gameId);
        intent.putExtra(EXTRA_FROM, from);
        context.startActivity(intent);
    }

    /**
     * Shared by every start: a Context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK, since
     * Android will not start an activity outside a task.
     */
    private static Intent intentOf(Context context, String gameId) {
        Intent intent = new Intent(context, GameDetailActivity.class);
        intent.putExtra(EXTRA_GAME_ID, gameId);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_detail);
        Intent intent = getIntent();
        // The extras must be read before initView, which uses gameId, videoUrl and isPrebook;
        // missing extras give null, false, 0 and 0.
        gameId = intent.getStringExtra(EXTRA_GAME_ID);
        isPrebook = intent.getBooleanExtra(EXTRA_PREBOOK, false);
        publishTime = intent.getLongExtra(EXTRA_PUBLISH_TIME, 0L);
        videoUrl = intent.getStringExtra(EXTRA_VIDEO_URL);
        from = intent.getIntExtra(EXTRA_FROM, 0);
        initView();
        // Both requests come after initView, because their callbacks write to the views and to
        // pages[0].
        loadDetail();
        loadLikeGames();
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtils.setTransparentStatusBar(this);
        StatusBarUtils.setStatusBarDarkFont(this, true);
    }

    private void initView() {
        refreshLayout = findViewById(R.id.srl_game_detail);
        vpMedia = findViewById(R.id.vp_game_media);
        ivIcon = findViewById(R.id.iv_game_detail_icon);
        tvTitle = findViewById(R.id.tv_game_detail_title);
        tvName = findViewById(R.id.tv_game_detail_name);
        tvSize = findViewById(R.id.tv_game_detail_size);
        tvPublish = findViewById(R.id.tv_game_detail_publish);
        tvReservation = findViewById(R.id.tv_game_detail_reservation);
        // Going through onBackPressed keeps the FROM_LAUNCH handling for the back icon too.
        findViewById(R.id.iv_game_detail_back).setOnClickListener(v -> onBackPressed());
        // The game's activities; an unreleased game's page says so.
        findViewById(R.id.tv_game_detail_activity).setOnClickListener(v -> GameActivityPage.start(this, gameId, isPrebook));
        // The refresh spinner is cleared only by loadDetail's callbacks; loadLikeGames never
        // touches it.
        refreshLayout.setOnRefreshListener(() -> {
            loadDetail();
            loadLikeGames();
        });

        // The intent video goes in at once so the header can show it before the server answers;
        // type 2 is the value the media adapter treats as video.
        if (!TextUtils.isEmpty(videoUrl)) {
            media.add(new MediaResource(videoUrl, 2));
        }
        mediaAdapter = new MediaPagerAdapter(getSupportFragmentManager());
        vpMedia.setAdapter(mediaAdapter);

        if (isPrebook) {
            tvPublish.setVisibility(View.VISIBLE);
            // publishTime is in milliseconds and is formatted in the device's default time zone.
            tvPublish.setText(new SimpleDateFormat("MM月dd日 HH:mm").format(new Date(publishTime)) + "首发");
            tvReservation.setVisibility(View.VISIBLE);
            tvReservation.setText("预约");
            tvReservation.setOnClickListener(v -> reserve());
        } else {
            tvPublish.setVisibility(View.GONE);
        }

        downView = findViewById(R.id.game_detail_down_view);
        // An unreleased game gets no download view, only the reservation button above.
        downView.setVisibility(isPrebook ? View.GONE : View.VISIBLE);

        // Fresh fragments are made every time, but on recreation the FragmentManager already holds
        // the old ones under their tags; those restored ones take the fresh ones' place in pages,
        // and only missing ones are added, so no tab is doubled.
        pages[0] = GameDetailFragment.newInstance(gameId);
        pages[1] = TimeLimitGiftFragment.newInstance(gameId);
        pages[2] = GameStartServerFragment.newInstance(gameId);
        androidx.fragment.app.FragmentTransaction add = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < pages.length; i++) {
            Fragment restored = getSupportFragmentManager().findFragmentByTag("page" + i);
            if (restored != null) {
                pages[i] = restored;
            } else {
                add.add(R.id.fl_game_detail_content, pages[i], "page" + i);
            }
        }
        // Committing now makes the fragments present before selectTab shows and hides them, and
        // allowing state loss avoids the exception a commit after saved state would raise.
        add.commitNowAllowingStateLoss();

        // The same index picks a tab view here and its fragment in pages.
        tabs = new TextView[]{findViewById(R.id.tv_tab_game_detail), findViewById(R.id.tv_tab_game_gift),
                findViewById(R.id.tv_tab_game_server)};
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            tabs[i].setOnClickListener(v -> selectTab(index));
        }
        selectTab(0);
    }

    /** Shows tab 0 details, 1 gifts or 2 start servers. */
    public void selectTab(int index) {
        androidx.fragment.app.FragmentTransaction t = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < pages.length; i++) {
            // Every tab view gets its selected state, so exactly one is selected for an index from
            // 0 to 2, and any other index selects none and hides every page. For example, index 1
            // selects the gifts tab, shows pages[1] and hides pages[0] and pages[2].
            tabs[i].setSelected(i == index);
            if (pages[i] == null) {
                continue;
            }
            if (i == index) {
                t.show(pages[i]);
            } else {
                t.hide(pages[i]);
            }
            // The hint tells each page whether it is the shown one, since a hidden fragment stays
            // resumed.
            pages[i].setUserVisibleHint(i == index);
        }
        t.commitNowAllowingStateLoss();
    }

    private void loadDetail() {
        HttpParams params = AppApi.buildParams("game/detail");
        params.put("gameId", gameId);
        NetRequest.create(this).setParams(params).execute(AppApi.getUrl("game/detail"), new HttpJsonCallBackDialog<GameDetailResult>() {
            @Override
            public void onDataSuccess(GameDetailResult data) {
                refreshLayout.setRefreshing(false);
                // An answer without data only stops the spinner and leaves the page as it was.
                if (data == null || data.data == null) {
                    return;
                }
                bindGame(data.data);
            }

            @Override
            public void onDataFailure(int code, String msg, String raw) {
                refreshLayout.setRefreshing(false);
                Toast.makeText(GameDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String completionInfo) {
                refreshLayout.setRefreshing(false);
            }
        });
    }

    private void loadLikeGames() {
        HttpParams params = AppApi.buildParams("game/likeGames");
        params.put("gameId", gameId);
        NetRequest.create(this).setParams(params).execute(AppApi.getUrl("game/likeGames"), new HttpJsonCallBackDialog<GameBeanList>() {
            @Override
            public void onDataSuccess(GameBeanList data) {
                // The list is kept and also handed to the details fragment; pages[0] is cast to
                // GameDetailFragment, as initView put that type there.
                likeGames = data;
                ((GameDetailFragment) pages[0]).bindLikeGames(data);
            }

            @Override
            public void onDataFailure(int code, String msg, String raw) {
                // A server-side error clears the list and tells the fragment with null.
                likeGames = null;
                ((GameDetailFragment) pages[0]).bindLikeGames(null);
            }
        });
    }

    private void bindGame(GameDetailData data) {
        game = data;
        // SdkConstant.gameName is a shared static, so it holds the last game bound on any page.
        SdkConstant.gameName = data.getGamename();
        tvTitle.setText(data.getGamename());
        tvName.setText(data.getGamename());
        tvSize.setText(data.getSize());
        // The media list is rebuilt from scratch: the intent video first, then the server's items
        // except one whose URL equals that video, so it is not shown twice. For example, videoUrl
        // v and server items v, a, b give v, a, b, with v as the intent's video entry.
        media.clear();
        if (!TextUtils.isEmpty(videoUrl)) {
            media.add(new MediaResource(videoUrl, 2));
        }
        if (data.getMediaResources() != null) {
            for (MediaResource resource : data.getMediaResources()) {
                if (!resource.getUrl().equals(videoUrl)) {
                    media.add(resource);
                }
            }
        }
        // The adapter answers POSITION_NONE, so this rebuilds every pager page from the new list.
        mediaAdapter.notifyDataSetChanged();
        // With no intent video and no server media, the header pager is hidden.
        vpMedia.setVisibility(media.isEmpty() ? View.GONE : View.VISIBLE);
        GlideUtils.loadRoundedWithPlaceholder(ivIcon, data.getIcon(), R.mipmap.default_icon_2);
        ((GameDetailFragment) pages[0]).bindGameDetail(data);
        downView.setGame(data.getGameid(), data.getGamename(), data.getIcon(), data.downlink, data.packagename);
        // The server's reservation state is applied only to unreleased games, the only ones that
        // show the button.
        if (isPrebook) {
            showReservation(data.isReservation);
        }
    }

    /**
     * A reserved game's button is disabled, so the reservation cannot be sent twice from this
     * page.
     */
    private void showReservation(boolean reserved) {
        tvReservation.setText(reserved ? "已预约" : "预约");
        tvReservation.setEnabled(!reserved);
    }

    /** Reserves the unreleased game for the signed-in user; the server answers the new state. */
    private void reserve() {
        HttpParams params = AppApi.buildParams("game/reservation");
        params.put("gameId", gameId);
        // The answer is only checked by the callback itself; the button shows the new state at once and
        // game/detail gives the server's state on the next load.
        NetRequest.create(this).setParams(params).execute(AppApi.getUrl("game/reservation"), new GameDetailGameReservationCallback());
        // Before the first answer game is null and only the button changes; otherwise getGame()
        // reports the reservation too.
        if (game != null) {
            game.isReservation = true;
        }
        showReservation(true);
    }

    /** The game the page shows, or null before the server answered. */
    public GameDetailData getGame() {
        return game;
    }

    @Override
    public void onBackPressed() {
        if (from == FROM_LAUNCH) {
            // The launch pages finished themselves when they opened this page, so back goes on to the main screen.
            Intent main = new Intent();
            // The main screen is started by class name, and super.onBackPressed still runs after
            // it, so this page finishes either way.
            main.setClassName(this, "com.quasanex.app.huov7.ui.MainActivity");
            startActivity(main);
        }
        super.onBackPressed();
    }

    /**
     * Builds one header page per media entry; the resume-only-current behaviour lets only the
     * visible page reach the resumed state.
     */
    private class MediaPagerAdapter extends FragmentStatePagerAdapter {
        MediaPagerAdapter(FragmentManager fm) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            MediaResource resource = media.get(position);
            // Type 2 becomes a video page; every other type is shown as an image.
            if (resource.getType() == 2) {
                return new GameDetailVideoFragment(resource.getUrl());
            }
            return new GameDetailImageFragment(resource.getUrl());
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes the pager drop and recreate every page on notifyDataSetChanged,
            // which bindGame needs because it replaces the whole list.
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            return media.size();
        }
    }

    /** The answer of game/detail. */
    public static class GameDetailResult extends BaseModel {
        public GameDetailData data;
    }

    /** A game as game/detail gives it: the list fields plus what the download and reservation need. */
    public static class GameDetailData extends GameBean {
        /**
         * downlink and packagename feed the download view, and isReservation sets the reservation
         * button and is set by reserve.
         */
        public String downlink;
        public String packagename;
        public String version;
        public boolean isReservation;
    }
}
