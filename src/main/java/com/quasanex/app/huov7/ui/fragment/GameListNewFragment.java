/*
 * Loads the game-hall list page by page from the game/hall endpoint into a multi-type recycler
 * list managed by a swipe-refresh helper. onCreateViewLazy registers with EventBus and then builds
 * the list. initViews gives the helper this fragment as its AdvRefreshListener and starts a
 * refresh. getPageData sends each request and returns every outcome to the helper together with
 * the shared items list. Sort events start another refresh. The sort and size filters are read
 * from GameCategoryFragment's static fields when each request is built.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.ClearSortDataEvent;
import com.quasanex.app.huov7.model.GameCategorySortEvent;
import com.quasanex.app.huov7.model.GameHallResultBean;
import com.quasanex.app.huov7.model.NewGameModel;
import com.quasanex.app.huov7.model.NoMoreDataBean;
import com.quasanex.app.huov7.model.SplitLine;
import com.quasanex.app.huov7.provider.GameHallItemProvider;
import com.quasanex.app.huov7.provider.NoMoreDataProvider;
import com.quasanex.app.huov7.provider.SplitLineProvider;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.quasanex.rxvolley.NetRequest;
import com.kymjs.rxvolley.client.HttpParams;
import com.wangle.dongyoudi.R;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GameListNewFragment extends AutoLazyFragment implements AdvRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;

    BaseRefreshLayout refreshHelper;

    private Items items = new Items();
    /**
     * Sent as the date parameter on every request, starting at "0". It is replaced by the date
     * from each successful response, and nothing in this class resets it.
     */
    private String date = "0";

    /**
     * Category filter read from the arguments in initViews; when it is null, the typeId parameter
     * is left out of requests.
     */
    private String typeId;

    public GameListNewFragment() {
    }

    private void initViews() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            typeId = bundle.getString("typeId", null);
        }
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh, "暂没有发现游戏");
        recyclerView.setLayoutManager(new MyLinearLayoutManager(mContext));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        // Each class ever put into items needs a provider registered here: split lines, game
        // entries and the no-more-data footer.
        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        adapter.register(SplitLine.class, new SplitLineProvider());
        adapter.register(NewGameModel.class, new GameHallItemProvider());
        adapter.register(NoMoreDataBean.class, new NoMoreDataProvider());
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        // Refresh comes last, so the adapter and the listener are both set before the first load.
        refreshHelper.refresh();
    }

    public static GameListNewFragment newInstance(String typeId) {
        GameListNewFragment fragment = new GameListNewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("typeId", typeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();

        // Counterpart of the registration in onCreateViewLazy; keeping this pairing stops events from
        // reaching a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPauseLazy() {
        super.onPauseLazy();
    }

    @Override
    protected void onLazyStop() {
        super.onLazyStop();
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(com.quasanex.app.huov7.R.layout.fragment_game_list);
        EventBus.getDefault().register(this);
        initViews();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClearSortDataEvent(ClearSortDataEvent clearSortDataEvent) {
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameCategorySortEvent(GameCategorySortEvent gameCategorySortEvent) {
        // Reloads through the helper, so the next getPageData reads the updated
        // GameCategoryFragment filter values.
        refreshHelper.refresh();
    }

    @Override
    public void getPageData(final int page) {
        HttpParams params = AppApi.buildParams("game/hall");
        if (typeId != null) {
            params.a("typeId", typeId);
        }
        params.a("date", date);
        params.a("page", page);
        params.a("offset", 20);
        // These static values are read anew on every request, so a sort change takes effect on the
        // next page fetched.
        params.a("orderType", GameCategoryFragment.orderType);
        params.a("minSize", GameCategoryFragment.minSize);
        params.a("maxSize", GameCategoryFragment.maxSize);

        NetRequest request = NetRequest.create(this);
        request.setParams(params);
        request.execute(AppApi.getUrlV8("game/hall"), new HttpJsonCallBackDialog<GameHallResultBean>() {
            @Override
            public void onDataSuccess(GameHallResultBean data) {
                // Only a response carrying a list counts as data. Its date becomes the next
                // request's date, and a new Items holds just this page, passed alongside the
                // shared items.
                if (data != null && data.getData() != null && data.getData().getList() != null) {
                    Log.e(logTag, "新列表长度:旧的 " + data.getData().getList().size());
                    date = data.getData().getDate();
                    Items items1 = new Items();
                    items1.addAll(data.getData().getList());
                    refreshHelper.resultLoadData(GameListNewFragment.this.items, items1, Integer.MAX_VALUE);
                } else {
                    // An empty answer after the first page first appends a NoMoreDataBean footer
                    // to the shared list. Then page - 1 goes to the helper, so an empty page 3
                    // passes 2. On page 1 no footer is added.
                    if (page != 1) {
                        NoMoreDataBean noMoreDataBean = new NoMoreDataBean();
                        items.add(noMoreDataBean);
                    }

                    refreshHelper.resultLoadData(GameListNewFragment.this.items, new ArrayList(), page - 1);
                }
            }




            @Override
            public void onDataFailure(int t, String strMsg, String data) {
                // Both failure callbacks report the same way, with null for the new items and for
                // the last argument.
                refreshHelper.resultLoadData(GameListNewFragment.this.items, null, null);
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String data) {
                refreshHelper.resultLoadData(GameListNewFragment.this.items, null, null);
            }

        });
    }
}
