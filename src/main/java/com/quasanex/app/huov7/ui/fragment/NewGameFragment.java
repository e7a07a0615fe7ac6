/*
 * Builds the new-games page as one list of rows: a rank shortcut row, a block of recent games, a
 * block of news and a closing no-more-data row. A refresh, either a pull or a NewGameUpdateEvent,
 * starts a load that asks homepage/newGameRecent, then homepage/newGameInfo, adding each block to
 * a private list only when it has data. When both have answered, show swaps the whole list into
 * the adapter in one step. Each load is stamped with a number from loadNo, and callbacks of a load
 * that a newer one has replaced do nothing. As a result, only the latest refresh ever reaches the
 * screen.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.kymjs.rxvolley.client.HttpParams;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.NewGameFirstReleaseDataBean;
import com.quasanex.app.huov7.model.NewGameFirstReleaseResultBean;
import com.quasanex.app.huov7.model.NewGameInfoDataBean;
import com.quasanex.app.huov7.model.NewGameInfoProviderBean;
import com.quasanex.app.huov7.model.NewGameInfoResultBean;
import com.quasanex.app.huov7.model.NewGameRecentProviderBean;
import com.quasanex.app.huov7.model.NewGameUpdateEvent;
import com.quasanex.app.huov7.model.NoMoreDataBean;
import com.quasanex.app.huov7.model.ShotCutRankBean;
import com.quasanex.app.huov7.provider.NewGameInfoProvider;
import com.quasanex.app.huov7.provider.NewGameRecentProvider;
import com.quasanex.app.huov7.provider.NoMoreDataProvider;
import com.quasanex.app.huov7.provider.ShotCutRankProvider;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov7.util.RxVolleyUtil;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * The home page's new games (新游): the two rank shortcuts, the games released in the last days
 * and the new-game news. The recent games are asked first and the news after them, so the rows
 * keep their order; a failed or empty part is left out.
 */
public class NewGameFragment extends AutoLazyFragment implements AdvRefreshListener {

    @BindView(R.id.srf_main_newgame)
    SwipeRefreshLayout srf_main_newgame;
    @BindView(R.id.recy_main_newgame)
    RecyclerView recy_main_newgame;

    private final Items items = new Items();
    private MultiTypeAdapter adapter;
    private BaseRefreshLayout refreshHelper;
    /**
     * Number of the latest load. Example: two quick refreshes take 1 and 2, and when load 1's
     * recent reply arrives, 1 != 2, so it is dropped and never asks the news.
     */
    private int loadNo;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_new_game);
        recy_main_newgame.setLayoutManager(new MyLinearLayoutManager(context));
        // Rows are replaced all at once on every load, and no item animations run for that swap.
        recy_main_newgame.setItemAnimator(new RecyclerViewNoAnimator());
        adapter = new MultiTypeAdapter(items);
        adapter.register(ShotCutRankBean.class, new ShotCutRankProvider());
        adapter.register(NewGameRecentProviderBean.class, new NewGameRecentProvider());
        adapter.register(NewGameInfoProviderBean.class, new NewGameInfoProvider());
        adapter.register(NoMoreDataBean.class, new NoMoreDataProvider());
        refreshHelper = new MVCSwipeRefreshHelper(srf_main_newgame);
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        // Registered before the first refresh so an update event during the first load is not
        // lost; unregistered in onDestroyViewLazy.
        EventBus.getDefault().register(this);
        refreshHelper.refresh();
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewGameUpdateEvent(NewGameUpdateEvent event) {
        // Jumps to the top before reloading so the user sees the fresh first rows.
        recy_main_newgame.scrollToPosition(0);
        refreshHelper.refresh();
    }

    @Override
    public void getPageData(int page) {
        // The number is taken before any request goes out, so a load started later always carries
        // a higher one.
        final int no = ++loadNo;
        // Rows gather here and only reach the shared items in show, so a half-built page is never
        // displayed.
        final Items list = new Items();
        // The shortcut row goes in first and is kept even when both requests fail.
        list.add(new ShotCutRankBean());
        HttpParams params = AppApi.buildParams("homepage/newGameRecent");
        RxVolleyUtil.requestWithDialog(AppApi.getUrl("homepage/newGameRecent"), params, new HttpJsonCallBackDialog<NewGameFirstReleaseResultBean>() {
            @Override
            public void onDataSuccess(NewGameFirstReleaseResultBean bean) {
                if (no != loadNo) return;
                if (bean != null && bean.getData() != null && !bean.getData().isEmpty()) {
                    // A copy of the returned data is held by the row, not the bean's own list.
                    List<NewGameFirstReleaseDataBean> recent = new ArrayList<>(bean.getData());
                    list.add(new NewGameRecentProviderBean(true, recent));
                }
                // News is asked only after the recent answer, which keeps the recent block above
                // the news block.
                loadNews(no, list);
            }

            @Override
            public void onDataFailure(int code, String msg, String data) {
                // A failed or refused recent request still goes on to the news, leaving that block
                // out.
                if (no == loadNo) loadNews(no, list);
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String completionInfo) {
                if (no == loadNo) loadNews(no, list);
            }
        });
    }

    /**
     * Second step of a load: adds the news block when there is one, then shows the list; every
     * callback first checks that its load is still the latest.
     */
    private void loadNews(final int no, final Items list) {
        HttpParams params = AppApi.buildParams("homepage/newGameInfo");
        RxVolleyUtil.requestWithDialog(AppApi.getUrl("homepage/newGameInfo"), params, new HttpJsonCallBackDialog<NewGameInfoResultBean>() {
            @Override
            public void onDataSuccess(NewGameInfoResultBean bean) {
                if (no != loadNo) return;
                if (bean != null && bean.getData() != null && !bean.getData().isEmpty()) {
                    List<NewGameInfoDataBean> news = new ArrayList<>(bean.getData());
                    list.add(new NewGameInfoProviderBean(news));
                }
                show(list);
            }

            @Override
            public void onDataFailure(int code, String msg, String data) {
                // Failures still show what was gathered, so the page never stays without a result.
                if (no == loadNo) show(list);
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String completionInfo) {
                if (no == loadNo) show(list);
            }
        });
    }

    private void show(Items list) {
        // The closing row is added last, after any blocks.
        list.add(new NoMoreDataBean());
        // getPageData ignores its page, so every load arrives as page 1. The old rows are cleared
        // first so they are not kept alongside the new ones.
        items.clear();
        refreshHelper.resultLoadData(items, list, 1);
    }
}
