/*
 * Shows a paged, pull-to-refresh list of activity news items inside a lazily created fragment.
 * onCreateViewLazy sets the layout and then calls initViews. That wraps the bound
 * SwipeRefreshLayout in an MVCSwipeRefreshHelper, gives it the adapter, registers this fragment as
 * its AdvRefreshListener and starts a refresh. getPageData is the listener callback that fetches
 * one page of 20 items. Every outcome, whether success, empty data, network failure or data
 * failure, is reported back to the helper through resultLoadData. Each call passes the adapter's
 * current items, the new items and a page total, and the helper is left to merge them.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.quasanex.app.huov7.adapter.NewsListAdapter;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.NewsListBean;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.quasanex.rxvolley.NetRequest;
import com.kymjs.rxvolley.client.HttpParams;
import com.wangle.dongyoudi.R;

import java.util.ArrayList;

public class AppHuodongListFragment extends AutoLazyFragment implements AdvRefreshListener {
    /**
     * Owns the refresh and paging state; every response is funnelled through it rather than
     * touching the adapter directly.
     */
    BaseRefreshLayout refreshHelper;
    private NewsListAdapter newsAdapter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;

    /**
     * Takes no arguments; everything the list needs comes from the network.
     */
    public static AppHuodongListFragment newInstance() {
        AppHuodongListFragment fragment = new AppHuodongListFragment();
        return fragment;
    }

    /**
     * Relies on the bound views, so it is called only after setContentView in onCreateViewLazy.
     */
    private void initViews() {
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        // Starts with no items; rows arrive only through resultLoadData calls on the helper.
        newsAdapter = new NewsListAdapter(null);
        refreshHelper.setAdapter(newsAdapter);
        refreshHelper.setAdvRefreshListener(this);
        refreshHelper.refresh();
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
    }

    /**
     * Receives the page number to fetch, and its result must always be reported back through
     * resultLoadData.
     */
    @Override
    public void getPageData(final int page) {
        HttpParams params = AppApi.buildParams("news/activityNewsList");

        params.put("page", page);
        // The page size sent to the server; the same 20 is used below when turning the total count
        // into a page count.
        params.put("offset", 20);

        NetRequest request = NetRequest.create(this);
        request.setParams(params);
        request.execute(AppApi.getUrl("news/activityNewsList"), new HttpJsonCallBackDialog<NewsListBean>() {
            @Override
            public void onDataSuccess(NewsListBean data) {
                Log.e(logTag, "应用活动列表: "+data);
                if (data != null && data.getData()!=null && data.getData().getList()!=null) {
                    // Rounds up so a partial last page counts: a count of 45 gives 45 / 20.0 =
                    // 2.25, so 3 pages; 40 gives 2; 0 gives 0.
                    int totalPager = (int) Math.ceil(data.getData().getCount() / 20.0);
                    refreshHelper.resultLoadData(newsAdapter.getItems(), data.getData().getList(), totalPager);
                } else {
                    // When the body lacks a list, an empty list is passed with page - 1 as the
                    // total, so a request for page 3 reports 2 pages.
                    refreshHelper.resultLoadData(newsAdapter.getItems(), new ArrayList<>(), page - 1);
                }

            }

            @Override
            public void onFailure(int errorNo, String strMsg, String headers) {
                // A transport failure passes a null list and null total, unlike onDataFailure,
                // which passes an empty list; the helper receives that difference.
                refreshHelper.resultLoadData(newsAdapter.getItems(), null, null);
            }

            @Override
            public void onDataFailure(int errorNo, String strMsg, String headers) {
                refreshHelper.resultLoadData(newsAdapter.getItems(), new ArrayList<>(), null);
            }
        });
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // The layout must be set before initViews, since the bound list and refresh views come
        // from it.
        setContentView(com.quasanex.app.huov7.R.layout.fragment_apphuodong_list);
        initViews();
    }
}
