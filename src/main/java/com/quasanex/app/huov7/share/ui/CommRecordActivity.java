/*
 * Shows a paged list of records that loads more through swipe refresh. setupList reads the "type"
 * extra. For type 1 it sets the column titles, the adapter and the endpoint, and for every type it
 * wires the list to an MVCSwipeRefreshHelper and starts a refresh. As the AdvRefreshListener,
 * getPageData sends the page number with an offset of 20. Its callback picks the list to show by
 * listType and hands it to resultLoadData with a page count. listType, adapter and apiUrl are set
 * once in setupList and read later by the callback.
 */
package com.quasanex.app.huov7.share.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.share.adapter.IncomeRecordRcyAadapter;
import com.quasanex.app.huov7.share.model.CommRecordListBean;
import com.quasanex.app.huov7.share.model.CommRrcordListRequestBean;
import com.quasanex.app.huov7.util.StatusBarUtils;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.welvivex.views.refresh.mvc.IDataAdapter;
import com.wangle.dongyoudi.R;

import java.util.ArrayList;
import java.util.List;

public class CommRecordActivity extends ImmerseActivity implements
        AdvRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.tv_titleRight)
    TextView tvTitleRight;
    @BindView(com.quasanex.app.huov7.R.id.tv_time_text)
    TextView tv_time_text;
    @BindView(com.quasanex.app.huov7.R.id.tv_rewards_text)
    TextView tv_rewards_text;
    /**
     * This is created in setupList and then handles both refresh and paging for the list.
     */
    BaseRefreshLayout refreshLayout;

    String apiUrl;
    IDataAdapter<List<CommRecordListBean.DataBean>> adapter;
    /**
     * This is 0 when the intent has no "type" extra, and it decides which field of the response
     * the callback reads.
     */
    int listType = 0;

    @Override
    protected void initStatusBar() {
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.setStatusBarDarkFont(this,true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.quasanex.app.huov7.R.layout.activity_spend_record_list);
        ButterKnife.bind(this);
        setupList();
    }

    private void setupList() {
        listType = this.getIntent().getIntExtra("type", 0);
        if (listType == 1) {
            tvTitleName.setText("收入记录");
            tv_time_text.setText("时间");
            tv_rewards_text.setText("获得奖励");
            adapter = new IncomeRecordRcyAadapter();
            apiUrl = AppApi.getUrl("user/income/list");
        }

        tvTitleRight.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(mContext));
        // The helper wraps the SwipeRefreshLayout and is given this activity as the listener whose
        // getPageData supplies each page.
        refreshLayout = new MVCSwipeRefreshHelper(swrefresh);
        refreshLayout.setAdvRefreshListener(this);
        refreshLayout.setAdapter((RecyclerView.Adapter) adapter);
        // This first load runs only after the listener and the adapter are set on the helper.
        refreshLayout.refresh();
    }

    @Override
    public void getPageData(final int page) {
        CommRrcordListRequestBean bean  = new CommRrcordListRequestBean();
        bean.setPage(page);
        // The offset of 20 equals showCount in the callback, which uses that value to turn the
        // total count into a page count.
        bean.setOffset(20);
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        // The callback gets the authkey from the same HttpParamsBuild that produces the request
        // parameters, so both come from one build.
        HttpCallbackDecode<CommRecordListBean> callback = new HttpCallbackDecode<CommRecordListBean>(this,
                httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(CommRecordListBean data) {
                int showCount = 20;
                // Types 0 and 1 read getList and fall through to getProduct_list when that list is
                // missing. Type 2 reads only getProduct_list, and any other type skips straight to
                // the empty result.
                switch (listType) {
                    case 0:
                    case 1:
                        if (data != null && data.getList() != null) {
                            // The division is done as double so that ceil can round up. For
                            // example, a count of 45 gives 45 / 20.0 = 2.25, which becomes 3
                            // pages, while integer division would give 2.
                            int pageCount = (int) Math.ceil(data.getCount() / (double) showCount);
                            refreshLayout.resultLoadData(adapter.getData(), data.getList(), pageCount);
                            return;
                        }
                        // otherwise try the product list
                    case 2:
                        if (data != null && data.getProduct_list() != null) {
                            int pageCount = (int) Math.ceil(data.getCount() / (double) showCount);
                            refreshLayout.resultLoadData(adapter.getData(), data.getProduct_list(), pageCount);
                            return;
                        }
                        break;
                }
                // When there is no usable list, an empty list is passed with page - 1 as the page
                // count. For example, a request for page 3 that returns nothing reports 2 pages,
                // which makes the previous page the last one.
                refreshLayout.resultLoadData(adapter.getData(), new ArrayList(), page - 1);
            }

            @Override
            public void onFailure(String code, String msg) {
                L.error(CommRecordActivity.class.getSimpleName(), code + " " + msg);
                // On failure the helper gets null for both the new data and the page count, not an
                // empty list.
                refreshLayout.resultLoadData(adapter.getData(), null, null);
            }
        };

        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        RxVolley.a(apiUrl, httpParamsBuild.getHttpParams(), callback);
    }

    /**
     * The type goes under the "type" key that setupList reads, and only 1 sets up the titles,
     * adapter and endpoint.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, CommRecordActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @OnClick(R.id.iv_titleLeft)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
        }
    }
}
