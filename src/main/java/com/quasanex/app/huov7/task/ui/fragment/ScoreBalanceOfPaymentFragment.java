/*
 * Shows one paged list of score flow records, either income or expense, picked by the "type"
 * argument given to newInstance. After the lazy view is created, setupViews reads that type, wires
 * a swipe-refresh helper to a multi-type adapter and registers this fragment as the helper's page
 * listener before starting a refresh. getPageData posts a JSON request for the asked page and
 * hands the result rows to the helper, which fills the shared items list that backs the adapter.
 * On an empty result or a failure, CommonUtil helpers put placeholder rows into that same list.
 */
package com.quasanex.app.huov7.task.ui.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.comment.adapter.EmptyProvider;
import com.quasanex.app.huov7.comment.model.EmptyBean;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.ScoreDetailBean;
import com.quasanex.app.huov7.provider.ScoreDetailBeanProvider;
import com.quasanex.app.huov7.task.model.ScoreBalanceRequestBean;
import com.quasanex.app.huov7.task.model.ScoreBalanceResultBean;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.wangle.dongyoudi.R;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class ScoreBalanceOfPaymentFragment extends AutoLazyFragment implements AdvRefreshListener {
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    MultiTypeAdapter adapter;
    Items items = new Items();
    BaseRefreshLayout refreshHelper;
    /**
     * Replaced in setupViews by the "type" argument; sent as the request's type and passed to the
     * row provider so rows render for that direction.
     */
    private int listType = 1;//1-收入 2-支出
    /**
     * Stores the type under the "type" key that setupViews reads back; an instance created without
     * this factory has no arguments bundle to read.
     */
    public static ScoreBalanceOfPaymentFragment newInstance(int type) {
        ScoreBalanceOfPaymentFragment fragment = new ScoreBalanceOfPaymentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The adapter and listener are set on the helper before refresh() is called, so the first load
     * already has somewhere to put rows and someone to ask for data.
     */
    private void setupViews() {
        listType = getArguments().getInt("type");
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(context));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());

        // The adapter wraps the same items instance that the success and failure handlers pass to
        // the helper, so their changes show in this list.
        adapter = new MultiTypeAdapter(items);
        adapter.register(ScoreDetailBean.class, new ScoreDetailBeanProvider(listType));
        // Empty-state rows get the refresh helper, unlike the dialog's provider, which gets null.
        adapter.register(EmptyBean.class, new EmptyProvider(refreshHelper));
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        refreshHelper.refresh();
    }

    @Override
    protected void onCreateViewLazy(Bundle bundle) {
        super.onCreateViewLazy(bundle);
        // setupViews uses swrefresh and recyclerView, so the layout is set before it runs.
        setContentView(com.quasanex.app.huov7.R.layout.fragment_score_income_detail);
        setupViews();
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
    }

    /**
     * Builds a request with a fixed size of 20 per page, the same 20 used below to turn the total
     * count into a page count.
     */
    @Override
    public void getPageData(final int page) {
        ScoreBalanceRequestBean requestBean = new ScoreBalanceRequestBean();
        requestBean.setPage(page);
        requestBean.setOffset(20);
        requestBean.setType(listType);
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));

        HttpCallbackDecode<ScoreBalanceResultBean> scoreIncomeRecordHttpCallback = new HttpCallbackDecode<ScoreBalanceResultBean>
                (context, httpParamsBuild.getAuthkey()) {

            @Override
            public void onDataSuccess(ScoreBalanceResultBean data) {
                if (data != null && data.getList() != null && data.getList().size() > 0) {
                    // Dividing by 20.0 keeps the fraction so ceil rounds up; for a count of 45
                    // this gives ceil(2.25) = 3 pages, where integer division would give 2 and
                    // drop the last five rows.
                    int pageCount = (int) Math.ceil(data.getCount() / 20.0);
                    refreshHelper.resultLoadData(items, data.getList(), pageCount);
                } else {
                    // Covers a null body, a null list and an empty list alike; which placeholder
                    // shows is left to showPageResult, which is given the page number.
                    CommonUtil.showPageResult(page, items, "亲，没有发现任何明细哦", refreshHelper);
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                // The error is only logged; the page number lets showLoadError handle a first-page
                // failure differently from a later one.
                L.d(ScoreBalanceOfPaymentFragment.this.logTag, code + " " + msg);
                CommonUtil.showLoadError(page, items, refreshHelper);
            }
        };

        // A message is shown, but no loading indicator, since the swipe-refresh control already
        // shows progress.
        scoreIncomeRecordHttpCallback.setShowTs(true);
        scoreIncomeRecordHttpCallback.setLoadingCancel(false);
        scoreIncomeRecordHttpCallback.setShowLoading(false);
        RxVolley.a(AppApi.getUrl("amount/scoreFlowList"), httpParamsBuild.getHttpParams(),scoreIncomeRecordHttpCallback);
    }
}
