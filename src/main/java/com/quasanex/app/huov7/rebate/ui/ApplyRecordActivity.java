/*
 * Shows a paged list of rebate application records fetched from user/rebate/rlist. onCreate binds
 * the views, registers with EventBus and builds a swipe-refresh helper that owns the adapter and
 * takes this activity as its AdvRefreshListener, then calls refresh. getPageData requests one page
 * of ten records and hands the result, or an empty list, back to the helper together with a page
 * count. A login-success event refreshes the list again, and onDestroy unregisters from EventBus.
 */
package com.quasanex.app.huov7.rebate.ui;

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
import com.quasanex.app.huov7.model.ChargeRrcordListRequestBean;
import com.quasanex.app.huov7.rebate.adapter.ApplyRecordRcyAadapter;
import com.quasanex.app.huov7.rebate.model.GameRebateOrderListResualtBean;
import com.quasanex.app.huov7.ui.LoginActivityV1;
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
import com.wangle.dongyoudi.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ApplyRecordActivity extends ImmerseActivity implements AdvRefreshListener {
    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    ApplyRecordRcyAadapter adapter;
    /**
     * Created in initViews and null before that, which the login event handler checks for.
     */
    BaseRefreshLayout refreshHelper;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ApplyRecordActivity.class));
    }


    @Override
    protected void initStatusBar() {
        StatusBarUtils.setTransparentStatusBar(this);
        StatusBarUtils.setStatusBarDarkFont(this,true);
    }


    @OnClick({R.id.iv_titleLeft})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;

        }
    }

    /**
     * Runs on the main thread for any String posted to EventBus. Only the login-success key
     * reloads the list, and only when the helper exists and the activity is not finishing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LoginSuccessEvent(String code) {
        if (LoginActivityV1.LOGIN_SUCCESS_KEY.equals(code)) {
            if (refreshHelper!=null&&!isFinishing()) {
                refreshHelper.refresh();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.quasanex.app.huov7.R.layout.activity_apply_record_list);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initViews();
    }

    private void initViews() {

        tvTitleName.setText("返利申请明细");
        recyclerView.setLayoutManager(new MyLinearLayoutManager(mContext));
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh,"亲，没有发现任何记录哦");
        adapter = new ApplyRecordRcyAadapter();
        // The helper is given the adapter and this listener before refresh, so the first load has
        // somewhere to put its data.
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        refreshHelper.refresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * The page size of 10 appears twice, in setOffset and in the page-count division below;
     * changing one without the other breaks the page count.
     */
    @Override
    public void getPageData(final int page) {

        ChargeRrcordListRequestBean model = new ChargeRrcordListRequestBean();
        model.setPage(page);
        model.setOffset(10);
        // Gson serializes the request bean to JSON, which HttpParamsBuild wraps; the callback also
        // receives that same builder's auth key.
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(model));

        HttpCallbackDecode<GameRebateOrderListResualtBean> http =
                new HttpCallbackDecode<GameRebateOrderListResualtBean>(this,httpParamsBuild.getAuthkey()) {
                    @Override
                    public void onDataSuccess(GameRebateOrderListResualtBean data) {
                        if (data != null && data.getList() != null) {
                            // total page count from the record count, 10 records per page
                            int countPage = (int) Math.ceil(data.getCount() / 10.0);
                            // For a count of 23, 23 / 10.0 = 2.3, which rounds up to 3 pages; a
                            // count of 0 gives 0 pages.
                            refreshHelper.resultLoadData(adapter.getData(), data.getList(), countPage);
                        } else {
                            // A null response or list yields an empty page with page − 1 as the
                            // total, so a request for page 3 reports 2 pages and a request for
                            // page 1 reports 0.
                            refreshHelper.resultLoadData(adapter.getData(), new ArrayList<>(), page - 1);
                        }
                    }

                    @Override
                    public void onFailure(String errCode, String msg) {
                        L.e(logTag, errCode + " " + msg);
                        // On failure the error is logged, and an empty list with a page total of 1
                        // is passed, whatever page was requested.
                        refreshHelper.resultLoadData(adapter.getData(), new ArrayList<>(), 1);
                    }
                };

        http.setShowTs(true);
        http.setLoadingCancel(false);
        http.setShowLoading(false);

        // The URL, the built params and the callback are passed together to RxVolley.a; the params
        // and the callback come from the same HttpParamsBuild.
        RxVolley.a(AppApi.getUrl("user/rebate/rlist"),httpParamsBuild.getHttpParams(),http);
    }
}
