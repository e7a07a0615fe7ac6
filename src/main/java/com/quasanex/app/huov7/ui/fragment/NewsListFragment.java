/*
 * Shows a list of game activities that is paged with a cursor rather than page numbers. The
 * refresh helper calls getPageData: page 1 resets lastId to 0, each request sends lastId and a
 * limit of pageSize, and each successful reply stores the server's lastId for the next request.
 * Non-empty lists go back through resultLoadData into the shared items. Missing or empty lists go
 * through CommonUtil.showPageResult, which gets the page index, the items, a message and the
 * helper. The pull gesture is switched off right after the first refresh is started.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.quasanex.app.huov7.adapter.NewsAll_Active_ListProvider;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.comment.adapter.EmptyProvider;
import com.quasanex.app.huov7.comment.model.EmptyBean;
import com.quasanex.app.huov7.game_activites.model.All_Active_List_Bean;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.NoMoreDataBean;
import com.quasanex.app.huov7.provider.NoMoreDataProvider;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.quasanex.rxvolley.NetRequest;
import com.kymjs.rxvolley.client.HttpParams;
import com.wangle.dongyoudi.R;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class NewsListFragment extends AutoLazyFragment implements AdvRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;

    BaseRefreshLayout refreshHelper;
    private Items items = new Items();
    private MultiTypeAdapter adapter;
    private NewsAll_Active_ListProvider activeProvider;
    /**
     * Cursor for the next request: 0 for the first page, then the lastId returned by the server.
     */
    private long lastId;
    /**
     * Rows requested per call, sent as limit.
     */
    private int pageSize = 20;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(com.quasanex.app.huov7.R.layout.fragment_activity_center_list);
        initView();
    }

    private void initView() {
        // Arguments are absent when the fragment is built without newInstance; both values then
        // stay null.
        Bundle arguments = getArguments();
        String module = null;
        String gameId = null;
        if (arguments != null) {
            module = arguments.getString("catalog",null);
            gameId = arguments.getString("gameId",null);
        }
        // Created before the adapter registrations because EmptyProvider is given this helper.
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());

        adapter = new MultiTypeAdapter(items);
        activeProvider = new NewsAll_Active_ListProvider(getContext());
        adapter.register(All_Active_List_Bean.DataBean.ListBean.class, activeProvider);
        adapter.register(NoMoreDataBean.class, new NoMoreDataProvider());
        adapter.register(EmptyBean.class, new EmptyProvider(refreshHelper));

        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        refreshHelper.refresh();

        // Disabling the SwipeRefreshLayout after refresh() turns off its pull-down gesture, so the
        // user cannot pull to reload this list.
        swrefresh.setEnabled(false);


    }

    /**
     * Stores module under "catalog" and gameId under "gameId", the same keys initView reads back.
     */
    public static NewsListFragment newInstance(String module,String gameId) {
        NewsListFragment fragment = new NewsListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("catalog",module);
        bundle.putString("gameId",gameId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void getPageData(final int pageIndex) {
        // Resetting the cursor on page 1 makes a refresh start from the top instead of continuing
        // after the last loaded row.
        if (pageIndex == 1) {
            lastId = 0;
        }

        HttpParams httpParams = AppApi.buildParams("game/gameActivityListAll");
        // lastId goes out as a decimal string, e.g. "0" on the first page.
        httpParams.a("lastId", lastId + "");
        httpParams.a("limit", pageSize);

        Log.e(logTag, "所有活动列表数据lastid: " + lastId);

        NetRequest request = NetRequest.create(this);
                request.setParams(httpParams);
                request.execute(AppApi.getUrl("game/gameActivityListAll"),
                new HttpJsonCallBackDialog<All_Active_List_Bean>() {
                    @Override
                    public void onDataSuccess(All_Active_List_Bean data) {
                        if (data != null && data.getData() != null) {
                            Log.e(logTag, "所有活动列表数据: " + data.toString());
                            // getData() is checked above, so a response with data but no inner
                            // data object skips this logging.
                            Log.e(logTag, "所有活动列表数据id: " + data.getData().getLastId());
                            if (data.getData().getList() != null) {
                                Log.e(logTag, "所有活动列表数据size: " + data.getData().getList().size());
                            }
                        }
                        // A missing reply, inner data or list ends the load through showPageResult
                        // with the fixed message and the current pageIndex. lastId stays unchanged
                        // in this case.
                        if (data == null || data.getData() == null || data.getData().getList() == null) {
                            CommonUtil.showPageResult(pageIndex, items, "没有任何申请记录哦",
                                    com.quasanex.app.huov7.R.color.color_f3f3ff, refreshHelper);
                            return;
                        }
                        // The cursor is stored before the size check, so even an empty list moves
                        // lastId to the value the server returned.
                        lastId = data.getData().getLastId();
                        if (data.getData().getList().size() > 0) {
                            if (pageIndex == 1 && data.getData().getList().size() <
                                    pageSize) {
                                // Every non-empty page is passed with Integer.MAX_VALUE as the
                                // third argument. An empty page goes to showPageResult instead.
                                refreshHelper.resultLoadData(items, data.getData().getList(), Integer.MAX_VALUE);
                            } else {
                                refreshHelper.resultLoadData(items, data.getData().getList(), Integer.MAX_VALUE);
                            }
                        } else {
                            // An empty list on any page, including one after rows were already
                            // shown, goes through showPageResult with the same message.
                            CommonUtil.showPageResult(pageIndex, items, "没有任何申请记录哦",
                                    com.quasanex.app.huov7.R.color.color_f3f3ff, refreshHelper);

                        }
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String detailMsg) {
                        Log.e(logTag, "onFailure: " + strMsg + errorNo);
                        // Both failure callbacks log the message and code, then pass null rows and
                        // a null third argument to the helper.
                        refreshHelper.resultLoadData(items, null, null);
                    }

                    @Override
                    public void onDataFailure(int errorNo, String strMsg, String detailMsg) {
                        Log.e(logTag, "onDataFailure: " + strMsg + errorNo);
                        refreshHelper.resultLoadData(items, null, null);
                    }
                });

    }

}
