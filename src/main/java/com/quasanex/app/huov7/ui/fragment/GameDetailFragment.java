/*
 * Shows one game's details from data that the host pushes in; nothing is fetched here. The two
 * public bind methods write into lists that the recycler adapters built in initViews already hold,
 * then notify those adapters. initViews runs once the lazy layout is set: it wires the adapters,
 * the login-gated feedback entry and the VIP click forwarding. bindGameDetail also records the
 * game's name and id, which the feedback click reads later.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.GameImageAdapter;
import com.quasanex.app.huov7.adapter.LikeGameAdapter;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.feedback.ui.FeedBackApplyActivity;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.GameBeanList;
import com.quasanex.app.huov7.model.MediaResource;
import com.quasanex.app.huov7.ui.GameDetailActivity;
import com.quasanex.app.huov7.util.AuthLoginUtil;
import com.quasanex.app.huov7.view.BetterRecyclerView;
import com.quasanex.app.huov7.view.MyGridLayoutManager;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.game.sdk.SdkConstant;
import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.timqi.collapsibletextview.CollapsibleTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Detail tab for one game: type tags, screenshots, description, VIP notes, feedback entry and a
 * grid of similar games. Views exist only after onCreateViewLazy, so the bind methods can arrive before
 * layout and must tolerate null views.
 */
public class GameDetailFragment extends AutoLazyFragment {
    @BindView(R.id.tv_game_type)
    TextView tv_game_type;
    @BindView(R.id.ctv_game_des)
    CollapsibleTextView ctv_game_des;
    @BindView(R.id.rcy_game_imgs)
    BetterRecyclerView rcyGameImgs;

    @BindView(R.id.ll_vip_intro_container)
    View ll_vip_intro_container;
    @BindView(R.id.expand_text_vip)
    ExpandableTextView expandTextVip;
    @BindView(R.id.cv_vip)
    CardView cvVip;
    @BindView(R.id.ll_vip)
    LinearLayout llVip;

    @BindView(R.id.ll_like_game_container)
    View ll_like_game_container;

    @BindView(R.id.recycler_like)
    RecyclerView recyclerLike;

    @BindView(R.id.ll_fb_container)
    LinearLayout llFbContainer;
    @BindView(R.id.tv_click_feedback)
    TextView tv_click_feedback;

    /**
     * Backing list shared with the GameImageAdapter created in initViews. bindGameDetail clears
     * and refills it in place, so the list itself must never be replaced or the adapter stops
     * seeing new screenshots.
     */
    private ArrayList<MediaResource> gameImages = new ArrayList<>();

    /**
     * gameId and gameName start null and are set only by bindGameDetail; the feedback click sends
     * empty strings while they are still null.
     */
    String gameId = null;
    String gameName = null;

    /**
     * Dereferences the bound views, so it may run only from onCreateViewLazy after setContentView.
     * It builds each adapter once over the fragment's own lists and attaches all click handlers.
     */
    private void initViews() {

        //如果仅展示短视频出现隐藏vip专享和我的反馈两个模块
        if (SdkConstant.isOnlyShowVideo) {
            cvVip.setVisibility(View.GONE);
            llFbContainer.setVisibility(View.GONE);
        } else {
            cvVip.setVisibility(View.VISIBLE);
            llFbContainer.setVisibility(View.VISIBLE);
        }

        // Screenshots scroll sideways. Nested scrolling is turned off on both lists so they do not
        // take part in nested scrolling with their parent.
        rcyGameImgs.setLayoutManager(new MyLinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rcyGameImgs.setAdapter(new GameImageAdapter(gameImages));
        rcyGameImgs.setNestedScrollingEnabled(false);

        // Similar games are laid out four per row.
        recyclerLike.setLayoutManager(new MyGridLayoutManager(mContext, 4));
        recyclerLike.setNestedScrollingEnabled(false);
        // likeGames is built in its field initializer before onCreateViewLazy runs, so it is non-null
        // here and stays the adapter's backing list.
        LikeGameAdapter adapter = new LikeGameAdapter(likeGames);
        recyclerLike.setAdapter(adapter);
        adapter.setOnItemClickListener(new LikeGameAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String gameId) {
                // A tapped similar game opens a new detail screen for that game's id.
                GameDetailActivity.start((Context) mContext, gameId);
            }
        });

        tv_click_feedback.setOnClickListener(v -> {
            // The feedback form opens only after the login check succeeds; the failure branch only
            // starts the login flow.
            AuthLoginUtil.getInstance().checkLogin(mContext, new AuthLoginUtil.OnLoginListener() {
                @Override
                public void onLoginSuccess() {
                    FeedBackApplyActivity.start(mContext, gameName == null ? "" : gameName, gameId == null ? "" : gameId);
                }

                @Override
                public void onLoginFailure(String errorMsg) {
                    AuthLoginUtil.getInstance().startLogin(mContext, false);
                }
            });
        });

        ll_vip_intro_container.setOnClickListener(v -> {
            // Hands the container's click to the ExpandableTextView's own click handler, so a tap
            // anywhere in the VIP block acts on its text.
            expandTextVip.onClick(v);
        });

    }

    public GameDetailFragment() {
    }

    /**
     * Stores the id in the arguments under "gameId". The gameId field is filled later by
     * bindGameDetail, not from these arguments.
     */
    public static GameDetailFragment newInstance(String gameId) {
        GameDetailFragment fragment = new GameDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("gameId", gameId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle bundle) {
        super.onCreateViewLazy(bundle);
        // setContentView has to come before initViews, which uses the view fields directly.
        setContentView(R.layout.fragment_game_detail);
        initViews();
    }

    public void bindGameDetail(GameBean gameBean) {
        // Returns early when the layout is not built yet, judged by rcyGameImgs only; data sent
        // before onCreateViewLazy is dropped, not queued.
        if (gameBean == null) {
            return;
        }
        if (rcyGameImgs == null) {
            return;
        }
        List<String> gameTypeList = gameBean.getGameTypeList();
        // Tags are joined with four spaces and the trailing gap is trimmed, so [RPG, Card] becomes
        // "RPG    Card". A null or empty tag list leaves the earlier text in place.
        if (gameTypeList != null && gameTypeList.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (String gameType : gameTypeList) {
                stringBuilder.append(gameType).append("    ");
            }
            tv_game_type.setText(stringBuilder.toString().trim());
        }

        List<MediaResource> mediaResources = gameBean.getMediaResources();
        // Only resources whose type is 1 are kept as screenshots; the shared list is refilled and
        // the adapter notified. A null or empty list hides the strip instead.
        if (mediaResources == null || mediaResources.size() == 0) {
            rcyGameImgs.setVisibility(View.GONE);
        } else {
            gameImages.clear();
            List<MediaResource> list = new ArrayList<>();
            for (MediaResource mediaResource : mediaResources) {
                if (mediaResource.getType() == 1) {
                    list.add(mediaResource);
                }
            }
            gameImages.addAll(list);
            rcyGameImgs.getAdapter().notifyDataSetChanged();
        }

        ctv_game_des.setFullString(gameBean.getDesc());
        gameName = gameBean.getGamename();
        gameId = gameBean.getGameid();
        // The VIP text is set only when gameName, just taken from this gameBean, is non-null.
        if (expandTextVip != null && gameName != null)
            expandTextVip.setText(gameBean.getVip_description());
    }

    /**
     * bindLikeGames replaces this list's contents but never the list itself, so the adapter from
     * initViews keeps reading it.
     */
    private List<GameBean> likeGames = new ArrayList<>();

    public void bindLikeGames(GameBeanList likeResultBeanList) {
        // A missing result hides the section only while no games have been shown yet, so a failed
        // later load keeps an earlier list on screen.
        if (likeResultBeanList == null || likeResultBeanList.getData() == null || likeResultBeanList.getData().getList() == null) {
            if (likeGames.size() == 0 && ll_like_game_container != null) {
                ll_like_game_container.setVisibility(View.GONE);
            }
            return;
        }
        List<GameBean> gameBeanList = likeResultBeanList.getData().getList();
        // The contents are replaced even before layout exists. The adapter built later in
        // initViews reads this same list, so games received early still appear.
        likeGames.clear();
        likeGames.addAll(gameBeanList);
        if (recyclerLike != null) {
            // Shows the container again in case an earlier empty result hid it.
            ll_like_game_container.setVisibility(View.VISIBLE);
            recyclerLike.getAdapter().notifyDataSetChanged();
        }

    }
}
